/*
 * Abstract binding for a radio card with a card, an icon and a radio button. It has no bindable
 * variables or observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class RadioCardBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RadioButton radioButton;

  // The saved-address row's names for the radio button and the delete icon.
  @NonNull
  public final RadioButton previousAddressRadiobutton;

  @NonNull
  public final ImageView deletePreviousAddressImageView;

  public RadioCardBinding(Object _bindingComponent, View _root,
      CardView card, ImageView iconImage, RadioButton radioButton) {
    super(_bindingComponent, _root, 0);
    this.card = card;
    this.iconImage = iconImage;
    this.radioButton = radioButton;
    // These two fields alias radioButton and iconImage. Listeners or state set through either name
    // reach the same view.
    this.previousAddressRadiobutton = radioButton;
    this.deletePreviousAddressImageView = iconImage;
  }
}

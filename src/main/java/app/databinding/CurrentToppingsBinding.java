/*
 * Abstract base binding for a current-toppings dialog layout. It holds five views passed in by a
 * subclass and three bindable values: the dialog fragment, a title and a subtitle. Subclasses
 * supply the setters, and the getters here return the public fields, which default to null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.alvolio.custom.CurrentToppingsDialogFragment;

public abstract class CurrentToppingsBinding extends ViewDataBinding {
  public static final int ZERO;

  @Bindable
  public CurrentToppingsDialogFragment mCurrentToppings;

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mTitle;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView toppingsList;

  static {
    // ZERO is assigned once in the static block and is 0 for every instance.
    ZERO = 0;
  }

  public CurrentToppingsBinding(Object _bindingComponent, View _root,
      TextView titleView, MaterialButton confirmButton, TextView priceView, TextView emptyView,
      RecyclerView toppingsList) {
    // The last argument reserves zero observable local fields, so this base class registers
    // nothing for onFieldChange.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.confirmButton = confirmButton;
    this.priceView = priceView;
    this.emptyView = emptyView;
    this.toppingsList = toppingsList;
  }

  public abstract void setCurrentToppings(@Nullable CurrentToppingsDialogFragment currentToppings);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);

    @Nullable
    public CurrentToppingsDialogFragment getCurrentToppings() {
        return mCurrentToppings;
    }

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }
}

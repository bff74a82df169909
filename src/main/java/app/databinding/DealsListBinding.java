/*
 * Abstract data binding base for a list screen with a title, a subtitle, an action button, a
 * RecyclerView of items, an empty-state Group and a Lottie loading animation, bound to an
 * OnlineStoreMenuViewModel. The constructor stores the views it receives and reserves one
 * observable field for a subclass. setViewModel is left to a concrete subclass, while getViewModel
 * returns mViewModel as last stored, or null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.storemenu.OnlineStoreMenuViewModel;

public abstract class DealsListBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
  }

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group applies its visibility to all of its referenced views, so one
   * setVisibility call shows or hides the whole empty state.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public OnlineStoreMenuViewModel mViewModel;

  /**
   * Parameters follow a different order from the fields, so a subclass must pass the views in
   * exactly this sequence.
   */
  public DealsListBinding(Object _bindingComponent, View _root,
                          LottieAnimationView loadingAnimation, TextView titleText,
                          MaterialButton actionButton, TextView subtitleText,
                          ConstraintLayout contentLayout, RecyclerView itemsRecyclerView,
                          Group emptyGroup) {
    super(_bindingComponent, _root, 1);
    this.loadingAnimation = loadingAnimation;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.itemsRecyclerView = itemsRecyclerView;
    this.emptyGroup = emptyGroup;
  }

  public abstract void setViewModel(@Nullable OnlineStoreMenuViewModel viewModel);

    @Nullable
    public OnlineStoreMenuViewModel getViewModel() {
        return mViewModel;
    }
}

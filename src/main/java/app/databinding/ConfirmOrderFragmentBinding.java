/*
 * Abstract data binding base for an order-confirmation screen, bound to a ConfirmOrderViewModel.
 * It holds final references to the layout's containers, its text views, a Lottie loading animation
 * and two nested ConfirmOrderBinding instances. The constructor only stores the views it is
 * handed. setViewModel is left to a concrete subclass, and getViewModel returns the viewModel
 * field directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.alvolio.confirmorder.ConfirmOrderViewModel;

public abstract class ConfirmOrderFragmentBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView loadingAnimation;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final FrameLayout progressContainer;
  @NonNull
  public final ConstraintLayout summaryLayout;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final TextView noteText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView totalText;

  /**
   * Unlike the other bindings in this package, this field has no m prefix; getViewModel reads it
   * under this name.
   */
  @Bindable
  public ConfirmOrderViewModel viewModel;

  /**
   * Header and footer are both ConfirmOrderBinding includes, and the constructor receives them as
   * separate arguments.
   */
  @NonNull
  public final ConfirmOrderBinding headerLayoutBinding;
  @NonNull
  public final ConfirmOrderBinding footerBinding;

  /**
   * The parameter order differs from the field declaration order, so a subclass must pass the
   * views in the sequence of this parameter list.
   */
  public ConfirmOrderFragmentBinding(
      Object _bindingComponent,
      View _root,
      TextView titleText,
      ConfirmOrderBinding headerLayoutBinding,
      LinearLayout contentLayout,
      ConfirmOrderBinding footerBinding,
      FrameLayout progressContainer,
      CoordinatorLayout coordinatorLayout,
      ConstraintLayout rootLayout,
      LottieAnimationView loadingAnimation,
      ConstraintLayout summaryLayout,
      TextView totalText,
      TextView noteText
  ) {
    // Reserves four observable field slots that a subclass can register and watch.
    super(_bindingComponent, _root, 4);
    this.titleText = titleText;
    this.headerLayoutBinding = headerLayoutBinding;
    this.contentLayout = contentLayout;
    this.footerBinding = footerBinding;
    this.progressContainer = progressContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.rootLayout = rootLayout;
    this.loadingAnimation = loadingAnimation;
    this.summaryLayout = summaryLayout;
    this.totalText = totalText;
    this.noteText = noteText;
  }

  public abstract void setViewModel(@Nullable ConfirmOrderViewModel viewModel);

    @Nullable
    public ConfirmOrderViewModel getViewModel() {
        return viewModel;
    }
}

/*
 * Holds the cart screen's views and a bindable cart view model. The views are two buttons, a
 * title, a list and two layouts. Subclasses store the model through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.CartViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentCartBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Marked bindable, so changes to it can be announced by property id.
   */
  @Bindable
  public CartViewModel mViewModel;

  public FragmentCartBinding(Object _bindingComponent, View _root,
      MaterialButton cancelButton, MaterialButton confirmButton, TextView titleView,
      RecyclerView recyclerView, ConstraintLayout contentLayout, ConstraintLayout footerLayout) {
    // Reserves two local observed-field slots in the parent for a subclass to register observables
    // in.
    super(_bindingComponent, _root, 2);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  public abstract void setViewModel(@Nullable CartViewModel viewModel);

    @Nullable
    public CartViewModel getViewModel() {
        return mViewModel;
    }
}

/*
 * Declares the abstract binding that holds the nested order status binding, the buttons layout and
 * the action button, and keeps the view model that the subclass's setViewModel stores and
 * getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import orderhistory.PastOrdersViewModel;

/**
 * Base binding for an order row with a nested status binding and an action button.
 */
public abstract class FragmentPastOrdersBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final OrderStatusBinding orderStatus;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Null until a view model is bound. The subclass's executeBindings reads it through
     * getViewModel.
     */
    @Bindable
    public PastOrdersViewModel mViewModel;

    public FragmentPastOrdersBinding(Object bindingComponent, View root, OrderStatusBinding orderStatus, LinearLayout buttonsLayout, MaterialButton actionButton) {
        // Reserves one local field slot for the subclass to observe.
        super(bindingComponent, root, 1);
        this.orderStatus = orderStatus;
        this.buttonsLayout = buttonsLayout;
        this.actionButton = actionButton;
    }

    /**
     * The subclass stores the model in mViewModel, marks its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable PastOrdersViewModel viewModel);

    @Nullable
    public PastOrdersViewModel getViewModel() {
        return mViewModel;
    }
}

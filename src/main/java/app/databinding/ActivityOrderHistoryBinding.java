/*
 * Declares the binding for the order history screen: an included toolbar binding, held as a final
 * field, and a bindable view model that a subclass sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import orderhistory.OrderHistoryViewModel;

public abstract class ActivityOrderHistoryBinding extends ViewDataBinding {

    @Nullable
    @Bindable
    public OrderHistoryViewModel model;

    @NonNull
    public final IncludeToolbarBinding toolbar;

    public abstract void setModel(@Nullable OrderHistoryViewModel orderHistoryViewModel);

    /**
     * The 1 passed to the base is its count of observed local fields, which gives the subclass one
     * slot to register a listener against.
     */
    public ActivityOrderHistoryBinding(View view, IncludeToolbarBinding toolbarBinding, Object bindingComponent) {
        super(bindingComponent, view, 1);
        this.toolbar = toolbarBinding;
    }

    @Nullable
    public OrderHistoryViewModel getModel() {
        return model;
    }
}

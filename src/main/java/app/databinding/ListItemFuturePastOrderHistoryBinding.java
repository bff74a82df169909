/*
 * Holds the three text views, an optional future label and two bindable variables of an order
 * history row, and inflates that row's layout. The constructor takes the text views already
 * located, but it looks up the label itself by id in the root view. setViewHolder and
 * getViewHolder are aliases that go through setPriceViewModel and read priceViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alvolio.R;
import com.alvolio.webservice.json.Order;
import orderhistory.FuturePastOrderViewHolder;

/**
 * Base of ListItemFuturePastOrderHistoryBindingImpl: the views and variables of its layout (list_item_future_past_order_history).
 */
public abstract class ListItemFuturePastOrderHistoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtotalText;

    @NonNull
    public final TextView taxText;

    @NonNull
    public final TextView totalText;

    /** Shown on a future order's row only, by the order history list. */
    @Nullable
    public final View futureLabel;
    @Bindable
    public Order order;

    @Bindable
    public FuturePastOrderViewHolder priceViewModel;

    public ListItemFuturePastOrderHistoryBinding(Object _bindingComponent, View _root, TextView subtotalText, TextView taxText, TextView totalText) {
        super(_bindingComponent, _root, 0);
        this.subtotalText = subtotalText;
        this.taxText = taxText;
        this.totalText = totalText;
        // findViewById returns null when no future_label view is under _root, which is why this
        // field is nullable.
        this.futureLabel = _root.findViewById(R.id.future_label);
    }

    // The order row's view holder names its price view model variable viewHolder.
    @Nullable
    public FuturePastOrderViewHolder getViewHolder() {
        return priceViewModel;
    }

    public void setViewHolder(@Nullable FuturePastOrderViewHolder viewHolder) {
        // This delegates instead of assigning, so the subclass still marks the variable dirty,
        // notifies and requests a rebind.
        setPriceViewModel(viewHolder);
    }

    public abstract void setOrder(@Nullable Order order);

    @Nullable
    public Order getOrder() {
        return order;
    }

    /**
     * The subclass stores the value, sets its dirty bit and notifies. The row click opens the
     * order details only when this value is non-null.
     */
    public abstract void setPriceViewModel(@Nullable FuturePastOrderViewHolder priceViewModel);

    @Nullable
    public FuturePastOrderViewHolder getPriceViewModel() {
        return priceViewModel;
    }

    @NonNull
    public static ListItemFuturePastOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_future_past_order_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

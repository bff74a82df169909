/*
 * Declares the views and the four bindable variables of a current order's row. Nine views come in
 * through the constructor in a fixed order that ListItemCurrentOrderHistoryBindingImpl fills from
 * fixed indexes of its bindings array. orderNumber is instead looked up by id on the root. The
 * Impl's setters store each variable, set its dirty bit, notify observers and request a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolio.R;
import com.alvolio.data.Store;
import com.alvolio.webservice.json.Order;

import orderhistory.OrderViewHolder;

/**
 * Base of ListItemCurrentOrderHistoryBindingImpl: the views and variables of a current order's row
 * (list_item_current_order_history), as the order history adapter inflates it.
 */
public abstract class ListItemCurrentOrderHistoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView deliveryView;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final ImageView directionsIcon;
    @NonNull
    public final ConstraintLayout storeLocationView;
    @NonNull
    public final ImageView detail;

    @Bindable
    public Store store;
    /**
     * A primitive, so it is false until setIsDelivery runs. In the Impl it chooses between the
     * delivery address and the store address.
     */
    @Bindable
    public boolean isDelivery;
    /** The order's number, written by the order history list. */
    @Nullable
    public final TextView orderNumber;
    /**
     * The Impl's click handlers do nothing while this is null.
     */
    @Bindable
    public OrderViewHolder delegate;
    @Bindable
    public Order order;

    /**
     * The parameter order must match the Impl's super call, which passes bindings 6, 9, 1, 2, 3,
     * 10, 5, 14 and 8 in turn.
     */
    public ListItemCurrentOrderHistoryBinding(Object bindingComponent, View root, TextView deliveryView,
            TextView phone, TextView timeText, TextView priceText, TextView addressText, TextView codeText,
            ImageView directionsIcon, ConstraintLayout storeLocationView, ImageView detail) {
        // The 0 declares no observed local fields, so onFieldChange is never driven by a variable.
        super(bindingComponent, root, 0);
        this.deliveryView = deliveryView;
        this.phone = phone;
        this.timeText = timeText;
        this.priceText = priceText;
        this.addressText = addressText;
        this.codeText = codeText;
        this.directionsIcon = directionsIcon;
        this.storeLocationView = storeLocationView;
        this.detail = detail;
        // findViewById runs once at construction and returns null when the layout has no
        // order_number view, which is why this field is nullable.
        this.orderNumber = root.findViewById(R.id.order_number);
    }

    public abstract void setStore(@Nullable Store store);

    public abstract void setIsDelivery(boolean isDelivery);

    public abstract void setDelegate(@Nullable OrderViewHolder delegate);

    public abstract void setOrder(@Nullable Order order);

    @NonNull
    public static ListItemCurrentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the binding that the mapper registers for
        // list_item_current_order_history, typed as this base class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_current_order_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

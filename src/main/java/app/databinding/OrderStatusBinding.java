/*
 * Abstract binding for an order-status card with title, status and total text, an icon, an item
 * list and an included QuantityBinding footer. It carries two bindable variables, an
 * AddressMapHelper stored as the view model and the Order, which are read back through plain
 * getters. getLandingBar and getAddressTextView are extra accessors that return footerBinding and
 * titleText respectively.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolio.webservice.json.Order;

import orderhistory.AddressMapHelper;

public abstract class OrderStatusBinding extends ViewDataBinding {

    @Bindable
    public AddressMapHelper mViewModel;
    @Bindable
    public Order mOrder;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout itemsLayout;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final QuantityBinding footerBinding;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView iconView;

    public OrderStatusBinding(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout, TextView titleText, LinearLayout itemsLayout,
            TextView totalText, RecyclerView itemsList, QuantityBinding footerBinding,
            TextView statusText, ImageView iconView) {
        // Reserves one observable local field for the concrete subclass.
        super((_bindingComponent), _root, 1);

        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.itemsLayout = itemsLayout;
        this.totalText = totalText;
        this.itemsList = itemsList;
        this.footerBinding = footerBinding;
        this.statusText = statusText;
        this.iconView = iconView;
    }

    public abstract void setViewModel(@Nullable AddressMapHelper viewModel);

    public abstract void setOrder(@Nullable Order order);

    @Nullable
    public AddressMapHelper getViewModel() {
        return mViewModel;
    }

    @Nullable
    public Order getOrder() {
        return mOrder;
    }

    /** The included landing bar (include_payment_details_order_history). */
    @NonNull
    public QuantityBinding getLandingBar() {
        // Returns the same instance as the footerBinding field, so a change through either
        // reference affects one binding.
        return footerBinding;
    }

    /** The landing bar's address line (landing_bar_details_address). */
    @NonNull
    public TextView getAddressTextView() {
        // Returns the same TextView that is held in titleText.
        return titleText;
    }
}

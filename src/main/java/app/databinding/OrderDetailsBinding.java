/*
 * Binds an order's summary card: a service-method line, a promised time, a delivery-or-pickup
 * label, an icon whose click opens the address in maps, and an included payment details binding.
 * setOrder and setViewModel store their value, mark a dirty bit and request a rebind.
 * executeBindings then reads the order and formats the text. Bits are 1 for a change in the
 * included binding, 2 for the view model, 4 for the order and 8 for a full rebind. The view model
 * is never read during binding, only when the icon is clicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolio.R;
import com.alvolio.webservice.json.Order;

import callback.ClickHandler;
import orderhistory.AddressMapHelper;

public final class OrderDetailsBinding extends OrderStatusBinding implements ClickHandler.ActionListener {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * The slot 2 view that shows the formatted service method and order number; this class holds
     * it, not the superclass.
     */
    @NonNull
    public final TextView serviceMethodView;
    /**
     * Click handler with id 1, set on the icon view during a full rebind.
     */
    @Nullable
    public final ClickHandler listener1;
    public long dirtyFlags;

    static {
        // Twelve slots: slot 3, the constraint layout, holds an include whose binding lands in
        // slot 6, and slots 7 to 11 are views found by ID.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(3, new String[]{"include_payment_details_order_history"}, new int[]{6}, new int[]{R.layout.include_payment_details_order_history});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider_top1, 7);
        viewsWithIds.put(R.id.landing_bar_details_address, 8);
        viewsWithIds.put(R.id.divider_bottom1, 9);
        viewsWithIds.put(R.id.order_details_label, 10);
        viewsWithIds.put(R.id.order_details_recycler_view, 11);
    }

    public OrderDetailsBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 12, includedLayouts, viewsWithIds));
    }

    // The views are mapped once and shared between the superclass and this binding.
    private OrderDetailsBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[3], (TextView) bindings[8], (LinearLayout) bindings[0], (TextView) bindings[1], (RecyclerView) bindings[11], (QuantityBinding) bindings[6], (TextView) bindings[4], (ImageView) bindings[5]);
        // Every bit stays set until invalidateAll narrows them to 8.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[3]).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.serviceMethodView = (TextView) bindings[2];
        this.serviceMethodView.setTag(null);
        this.totalText.setTag(null);
        setContainedBinding((QuantityBinding) bindings[6]);
        this.statusText.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        this.listener1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void onClick(int index, View v) {
        // The click id is ignored; the handler acts only when a view model is set, and then passes
        // the title text view to the static openAddressInMaps.
        AddressMapHelper vm = this.mViewModel;
        if (vm != null) {
            AddressMapHelper.openAddressInMaps(this.titleText);
        }
    }

    @Override
    public void executeBindings() {
        long orderDelivery;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so changes made while the views
            // update are kept for the next pass.
            orderDelivery = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Order order = this.mOrder;
        String promisedEndDateTimeString = null;
        String serviceMethod = null;
        String serviceMethodText = null;
        boolean isDelivery = false;
        long nextFlag;
        // Mask 12 covers a new order (4) and a full rebind (8); a view model change alone (2)
        // skips every text update.
        if ((orderDelivery & 12) != 0) {
            // With a null order the strings stay null and isDelivery stays false, so the status
            // line shows the pickup string.
            if (order != null) {
                promisedEndDateTimeString = order.getPromisedEndDateTime();
                serviceMethod = order.getServiceMethod();
                // This local holds the app order number until the formatted line below replaces
                // it.
                serviceMethodText = order.getAppOrderNumber();
                isDelivery = order.isDelivery();
            }
            if ((orderDelivery & 12) != 0) {
                if (isDelivery) {
                    nextFlag = orderDelivery | 32;
                } else {
                    nextFlag = orderDelivery | 16;
                }
                orderDelivery = nextFlag;
            }
            // The format resource takes two arguments: the service method and the app order
            // number.
            serviceMethodText = this.serviceMethodView.getResources().getString(R.string.orders_service_method_order_android, serviceMethod, serviceMethodText);
            // From here on, serviceMethod holds the location label: the delivery string for a
            // delivery order, the pickup string otherwise.
            serviceMethod = isDelivery ? this.statusText.getResources().getString(R.string.confrm_delivery_location) : this.statusText.getResources().getString(R.string.confrm_pickup_location);
        }
        if ((orderDelivery & 12) != 0) {
            TextViewBindingAdapter.setText(this.serviceMethodView, serviceMethodText);
            // The promised end time string goes into the total text view unchanged.
            TextViewBindingAdapter.setText(this.totalText, promisedEndDateTimeString);
            TextViewBindingAdapter.setText(this.statusText, serviceMethod);
        }
        // The listener never changes, so it is set only on a full rebind.
        if ((orderDelivery & 8) != 0) {
            this.iconView.setOnClickListener(this.listener1);
        }

        // The included payment details binding applies its own pending changes on each pass.
        ViewDataBinding.executeBindingsOn(this.footerBinding);
    }

    @Override
    public void setViewModel(@Nullable AddressMapHelper vm) {
        this.mViewModel = vm;

        synchronized (this) {
            this.dirtyFlags = (this.dirtyFlags | 2);
        }

        // 27 is the view model's variable id and 46, below, is the order's; setVariable matches
        // the same numbers.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setOrder(@Nullable Order order) {
        this.mOrder = order;

        synchronized (this) {
            this.dirtyFlags = (this.dirtyFlags | 4);
        }

        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included binding counts as pending here.
        return this.footerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 8, so the next pass sets all texts and the listener; the
            // included binding is invalidated too.
            this.dirtyFlags = 8;
        }
        this.footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object data, int currentFieldId) {
        // Only the included binding (index 0) is observed, and only a whole-object change (field
        // id 0) sets bit 1 and asks for a rebind.
        if (index != 0) {
            return false;
        }
        if (currentFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = (this.dirtyFlags | 1);
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Unknown ids fall through and return false.
        if (27 == variableId) {
            setViewModel((AddressMapHelper) value);
            return true;
        }

        if (46 == variableId) {
            setOrder((Order) value);
            return true;
        }

        return false;
    }
}

/*
 * Binds one step row of the order tracker: a divider, a step icon, a status label, a time of day
 * and sub text, all under a constraint layout. The views are passed to the parent as they are. No
 * value is ever written to them here, so executeBindings only clears the dirty flags. inflate
 * builds the row from the tracker step layout with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alvolio.R;
import androidx.annotation.Nullable;

public final class OrderStatusStepBinding extends OrderStatusStepBindingBase {

    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // Five views found by id fill slots 1 to 5; slot 0 is the root, found by tag.
        viewIds.put(com.alvolio.R.id.lineDivider, 1);
        viewIds.put(com.alvolio.R.id.step_num, 2);
        viewIds.put(com.alvolio.R.id.statusLabel, 3);
        viewIds.put(com.alvolio.R.id.time_of_day, 4);
        viewIds.put(com.alvolio.R.id.statusSubText, 5);
    }

    public long dirtyFlags = -1;

    public OrderStatusStepBinding(@androidx.annotation.NonNull android.view.View root,
            @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private OrderStatusStepBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        // Slots reach the parent out of index order, as 1, 3, 5, 0, 2, 4, which must match the
        // order of the parent constructor's parameters.
        super(bindingComponent, root,
                (android.view.View) bindings[1],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.ImageView) bindings[2],
                (android.widget.TextView) bindings[4]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; this class never sets bit 0x1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 67 is the id accepted for the order tracker response, and the call returns true for it.
        if (67 == variableId) {
            // accepted, but not bound to any view
            com.alvolio.ordertracker.OrderTrackerResponse orderTrackerResponse = (com.alvolio.ordertracker.OrderTrackerResponse) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static OrderStatusStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the row's root is added to the given parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.order_tracker_step_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Binds an OrderHistoryViewModel to a screen whose layout includes a toolbar layout, and sets the
 * toolbar title from a string resource read through the model. The included toolbar has its own
 * binding. This binding registers it as a child, passes on the lifecycle owner, invalidation and
 * pending-binding checks to it, and runs its bindings at the end of each pass. Bits 0x1, 0x2 and
 * 0x4 mark a toolbar field change, a new model and a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvolio.R;
import orderhistory.OrderHistoryViewModel;

public final class ActivityOrderHistoryBindingImpl extends ActivityOrderHistoryBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        // Three binding slots: 0 is the root, 1 the included toolbar binding, 2 the frame looked
        // up by id.
        includedLayouts = new IncludedLayouts(3);
        // Declares that the view in slot 0 includes the toolbar layout, whose binding lands in
        // slot 1.
        includedLayouts.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.order_history_frame, 2);
    }

    public ActivityOrderHistoryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private ActivityOrderHistoryBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (IncludeToolbarBinding) bindings[1], bindingComponent);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Registers the included binding so that its changes reach onFieldChange with index 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
            case 0: {
                // Index 0 is the included toolbar, the only observed child.
                return onChangeToolbar((IncludeToolbarBinding) localFieldObject, fieldId);
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner so it can observe lifecycle-aware data as well.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setModel(@Nullable OrderHistoryViewModel model) {
        this.model = model;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        // 83 matches the id that setVariable routes to setModel.
        this.notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setModel((OrderHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 marks this binding dirty; other toolbar fields are reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderHistoryViewModel model = this.model;
        java.lang.String modelResourceUtilOrdersOrdersHeader = null;
        // The title depends on the model alone, so a toolbar change (0x1) by itself does not
        // recompute it; a null model gives a null title.
        if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    modelResourceUtilOrdersOrdersHeader = model.resourceUtil.getString(R.string.orders_orders_header);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setTitle(modelResourceUtilOrdersOrdersHeader);
        }
        // Runs the toolbar's pending bindings after its title is set, on every pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // Invalidates the included binding as well, so both are rebound together.
        toolbar.invalidateAll();
        requestRebind();
    }
}

/*
 * Binds a host layout that holds an included toolbar and a navigation host fragment, with no
 * variables of its own. The toolbar has its own binding, registered as contained. Invalidation,
 * the pending check, the lifecycle owner and each bind pass are forwarded to that toolbar binding.
 * A change the toolbar reports as field 0 sets bit 0x1 here, while 0x2 marks a full rebind.
 */
package app.databinding;

import androidx.annotation.Nullable;

public final class OrderFlowBinding extends ToolbarHostBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        // Three slots: the root at 0, the toolbar include at 1, and the host fragment view at 2,
        // found by id.
        includedLayouts =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include hangs off the root at index 0, and its binding fills slot 1.
        includedLayouts.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.alvolio.R.layout.include_toolbar});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.alvolio.R.id.order_flow_nav_host_fragment, 2);
    }

    public long dirtyFlags = -1;

    public OrderFlowBinding(@androidx.annotation.NonNull android.view.View root,
            @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private OrderFlowBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        super(bindingComponent, root,
                (IncludeToolbarBinding) bindings[1]
                );
        // Contained, so a rebind the toolbar requests goes through this binding.
        setContainedBinding(this.toolbar);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind also redraws it.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the toolbar observes for the same lifetime as the host.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
        // Field 0 is the whole-binding change id; any other toolbar property leaves this binding
        // clean.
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
        /* flag mapping
            flag 0 (0x1L): toolbar
            flag 1 (0x2L): null
        flag mapping end*/
        //end
}

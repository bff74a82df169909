/*
 * Binds a delivery screen whose only data-bound content is an included toolbar layout, and it
 * declares no variables of its own. The public constructor maps the inflated view tree into a
 * three-slot array. The private constructor passes the toolbar slot to the base class, adopts the
 * toolbar as a contained binding and marks everything dirty. Dirty state is a bit mask guarded by
 * this object's lock: invalidateAll sets one bit, a toolbar change sets another, and
 * executeBindings clears them and forwards the pass to the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.alvolio.R;

public final class ActivityDeliveryBindingImpl extends ActivityDeliveryBinding {

    /**
     * Tells mapBindings which slot receives the included toolbar layout; it is filled in the
     * static block.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Maps the container view id to slot 2 so mapBindings can find that view by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public ActivityDeliveryBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ActivityDeliveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included toolbar binding, as registered in the static block.
        super(root, (IncludeToolbarBinding) bindings[1], bindingComponent);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Makes this binding the parent of the toolbar binding, so the toolbar's rebind requests
        // run through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

        // This binding has no views of its own to update, so the pass only makes the included
        // toolbar apply its pending changes.
        executeBindingsOn(toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh, and the toolbar is invalidated too so both levels rebind
            // together.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the observed toolbar binding.
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
            }
            default:
                break;
        }
        return false;
    }

    private boolean onChangeToolbar(IncludeToolbarBinding toolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A change reported as field 0 on the toolbar sets bit 0x1, and returning true
                    // asks for a rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar can observe lifecycle-aware data as well.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    static {
        sIncludes = new IncludedLayouts(3);
        // Declares that the view in slot 0 contains one include of include_toolbar, and that it is
        // bound into slot 1.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alvolio.R.id.container, 2);
    }
}

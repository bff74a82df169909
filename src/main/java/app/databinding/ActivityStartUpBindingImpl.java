/*
 * Concrete binding that maps only the root view of its layout and tracks one dirty flag. The
 * constructor maps once, tags the root and invalidates. invalidateAll sets the flag and requests a
 * rebind, and executeBindings only clears it. So hasPendingBindings reports true from any
 * invalidation until the next pass runs.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_start_up: finds the views of ActivityStartUpBinding by their tags and holds its variables; the
 * layout binds no expressions of its own.
 */
public class ActivityStartUpBindingImpl extends ActivityStartUpBinding {
    private long mDirtyFlags = -1;

    public ActivityStartUpBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The count of 1, with no includes and no id map, fills only slot 0, which is the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityStartUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Wraps a layout whose root is itself a single TextView and that has no variables. mapBindings,
 * given one slot and no id table, returns that root at index 0 for the base class. Dirty tracking
 * is a single bit, set by invalidateAll and cleared by executeBindings, which updates no view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MenuHeaderBindingImpl extends MenuHeaderBinding {

    public long mDirtyFlags = -1L;

    public MenuHeaderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Index 0 is the root view, so a root that is not a TextView fails here with
        // ClassCastException.
        super(bindingComponent, root, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}

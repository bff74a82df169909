/*
 * Binds a layout whose only view is a Toolbar, with no variables or expressions. The constructor
 * maps one slot, stores the toolbar, clears its tag and requests a rebind. executeBindings then
 * only clears the dirty flag, so after the first pass hasPendingBindings reports false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public final class ToolbarBindingImpl extends ToolbarBinding  {

    public long mDirtyFlags = -1L;

    public ToolbarBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root
                , (Toolbar) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.transparentToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Stores nothing and returns true for every id.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass, since nothing is pushed into the view.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for the content layout. It has no variables or expressions, so binding only
 * clears the dirty flag set at construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class ContentBinding extends ContentBaseBinding  {

    public long dirtyFlags = -1;

    public ContentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Uses one slot and no id table: slot 0 is the content view itself, which becomes
        // contentView.
        super(bindingComponent, root, (View) mapBindings(bindingComponent, root, 1, null, null)[0]);
        contentView.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1, so hasPendingBindings reports true until the first executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
}

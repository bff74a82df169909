/*
 * Binds a layout whose single slot is the root text view, with no variables or observed fields;
 * the dirty flag only records that a first pass is owed, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ListHeaderBindingImpl extends ListHeaderBinding {

    public long dirtyFlags;

    public ListHeaderBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    // The views are mapped once and shared between the superclass and this binding.
    private ListHeaderBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (TextView) bindings[0]);
        // Every bit stays set until invalidateAll narrows them to 1 at the end of the constructor.
        this.dirtyFlags = -1L;
        ((TextView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only marks the binding clean, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object data, int currentFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts every variable id without storing the value.
        return true;
    }
}

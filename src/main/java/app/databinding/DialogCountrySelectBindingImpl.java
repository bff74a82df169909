/*
 * Binding for the country-selection dialog, which exposes only its RecyclerView and binds no data.
 * Its dirty flags just track whether a rebind is pending: invalidateAll sets them and
 * executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolio.R;

public final class DialogCountrySelectBindingImpl extends DialogCountrySelectBinding {

    @Nullable
    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.country_list, 1);
    }

    /**
     * Only bit 0x1 is used, and invalidateAll sets it. Until then, the initial -1 makes
     * hasPendingBindings report true.
     */
    public long dirtyFlags = -1L;

    public DialogCountrySelectBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array has size 2: slot 0 is the root ConstraintLayout and slot 1 is the country list
        // from the id map.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdIndex));
    }

    private DialogCountrySelectBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, ((RecyclerView) bindings[1]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, yet stores nothing, since no variable is kept in this
        // binding.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

}

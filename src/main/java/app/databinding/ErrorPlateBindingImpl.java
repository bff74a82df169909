/*
 * Binds an error plate layout that has views but no data. The constructor finds the plate image,
 * the header title and the error message by id and casts them to check their types, and no
 * variable is accepted. A rebind only cycles the dirty flag: invalidateAll sets it to 1 and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolio.R;

public final class ErrorPlateBindingImpl extends BaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        // The ids fill slots 1 to 3. mapBindings puts the root in slot 0, which is why four slots
        // are requested.
        viewIdMap.put(R.id.plate, 1);
        viewIdMap.put(com.alvolio.R.id.header_title, 2);
        viewIdMap.put(R.id.error_message, 3);
    }

    public ErrorPlateBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private ErrorPlateBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view);
        // Type checks of the views mapped by id
        TextView errorMessage = (TextView) bindings[3];
        TextView headerTitle = (TextView) bindings[2];
        ImageView plate = (ImageView) bindings[1];
        // The -1 is replaced by 1 at once through invalidateAll, so a rebind is pending from the
        // start. The root found in slot 0 has its binding tag cleared first.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable exists, so no id is reported as set.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}

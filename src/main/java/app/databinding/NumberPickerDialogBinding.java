/*
 * Binds a dialog layout that holds one LceNumberPicker inside a LinearLayout and has no variables
 * or expressions. It maps the picker view for callers, and each binding pass only resets the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolio.R;
import com.alvolio.views.LceNumberPicker;

public final class NumberPickerDialogBinding extends NumberPickerBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.dialog_number_picker, 1);
    }

    public NumberPickerDialogBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        // Slot 0 is the LinearLayout root and slot 1 is the picker registered in viewIds.
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, viewIds));
    }

    private NumberPickerDialogBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view,
                (LceNumberPicker) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flag is the whole pass and makes
            // hasPendingBindings return false.
            dirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value works; it keeps hasPendingBindings true until the empty pass
            // runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Accepts every variable id and ignores the value.
        return true;
    }
}

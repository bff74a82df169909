/*
 * Concrete warning text binding for the sodium warning layout: one text view under a LinearLayout
 * root, with no variables. invalidateAll sets 0x1 and executeBindings clears it, which is the
 * whole binding cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alvolio.R;

public final class SodiumWarningBinding extends WarningTextBaseBinding  {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.sodium_warning_text, 1);
    }

    public long dirtyFlags = -1;

    public SodiumWarningBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Uses two slots: 0 is the root LinearLayout from its binding tag, and 1 is the warning
        // text found by id, handed to the base as warningText.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private SodiumWarningBinding(View root, DataBindingComponent bindingComponent, Object[] views) {
        super(bindingComponent, root, (TextView) views[1]);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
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
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }
}

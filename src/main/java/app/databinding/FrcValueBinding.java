/*
 * Holds a key heading and a value TextView inside a ConstraintLayout for the TextPairBinding base,
 * with no layout variables or bound expressions. The only state is one dirty bit. invalidateAll
 * sets it and requests a rebind, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolio.R;

public final class FrcValueBinding extends TextPairBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.frc_key_heading, 1);
        sViewsWithIds.put(R.id.frc_value, 2);
    }

    public FrcValueBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: the ConstraintLayout at 0, and the heading and value views located through
        // sViewsWithIds at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FrcValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Every id is accepted with true, although no variable is stored.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Since no expressions are bound, clearing the bit is the whole pass and no view text
        // changes here.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}

/*
 * Binds a legal menu list item that has no variables. It only maps the root ConstraintLayout and
 * the disclaimer TextView so callers can reach the text view, and each binding pass does nothing
 * except clear the dirty flag.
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

public final class ListItemMenuLegalBindingImpl extends ListItemMenuLegalBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.disclaimer_text, 1);
    }

    public ListItemMenuLegalBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // Two slots: 0 is the root layout and 1 is the disclaimer text registered in viewIds.
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, viewIds));
    }

    private ListItemMenuLegalBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view,
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so the pass only marks the binding clean, after which
        // hasPendingBindings returns false.
        synchronized (this) {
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
            // Any non-zero value is enough here; it only makes hasPendingBindings true until the
            // next pass.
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
        // Returns true for every id without storing the value, so any variable is reported as
        // accepted.
        return true;
    }
}

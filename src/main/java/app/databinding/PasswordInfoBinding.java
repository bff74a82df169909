/*
 * Concrete binding for a static password rules panel: a group and five rule text views, with no
 * variables or expressions. The flag cycle is only invalidateAll setting 0x1 and executeBindings
 * clearing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.alvolio.R;

public final class PasswordInfoBinding extends PasswordInfoBaseBinding  {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slots 1 to 6 are found by id; slot 0, the root ConstraintLayout, comes from its binding
        // tag.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.password_info_group, 1);
        VIEW_IDS.put(R.id.password_info_length_text, 2);
        VIEW_IDS.put(R.id.password_info_uppercase_text, 3);
        VIEW_IDS.put(R.id.password_info_lowercase_text, 4);
        VIEW_IDS.put(R.id.password_info_number_text, 5);
        VIEW_IDS.put(R.id.password_info_email_text, 6);
    }

    public long dirtyFlags = -1;

    public PasswordInfoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private PasswordInfoBinding(View root, DataBindingComponent bindingComponent, Object[] views) {
        // The base takes the views in its own parameter order, not slot order: email text (6),
        // group (1), length (2), lowercase (4), number (5), uppercase (3).
        super(bindingComponent, root, (TextView) views[6], (Group) views[1], (TextView) views[2],
                (TextView) views[4], (TextView) views[5], (TextView) views[3]);
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        // Leaves a pending bind, so hasPendingBindings is true until executeBindings runs once.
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
        boolean variableSet = false;
        // No variable exists, so no id is reported as set.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }
}

/*
 * Looks up the delivery tip dialog's views and hands them to the superclass, binding no
 * expressions, so executeBindings only clears the dirty flag. That flag lets hasPendingBindings
 * report the single pass that invalidateAll schedules.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.alvolio.R;
import com.alvolio.views.CurrencyEditText;

public final class DialogDeliveryTipBindingImpl extends DialogDeliveryTipBinding {

    public long dirtyFlags = -1;
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // These ids fill slots 1 through 5 of the 6-slot array from mapBindings; slot 0 comes from
        // the tagged root and is cast to ConstraintLayout.
        VIEW_IDS.put(R.id.tipEntryDialogLabel, 1);
        VIEW_IDS.put(R.id.tipErrorMessage, 2);
        VIEW_IDS.put(R.id.tipCurrencyLayout, 3);
        VIEW_IDS.put(R.id.currencySymbol, 4);
        VIEW_IDS.put(R.id.tipAmountEntryEditText, 5);
    }

    public DialogDeliveryTipBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    // Views are looked up once and handed to the superclass.
    private DialogDeliveryTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CurrencyEditText) bindings[5], (TextView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        TextView view = (TextView) bindings[4];
        LinearLayout view2 = (LinearLayout) bindings[3];

        this.tipLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Reads no variables or fields; clearing the flag is what makes hasPendingBindings
            // return false after the pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set and stores nothing.
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // From here hasPendingBindings returns true until the scheduled executeBindings clears
            // the flag.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is declined.
        return false;
    }
}

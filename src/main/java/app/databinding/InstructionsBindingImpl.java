/*
 * Chooses the third instruction step's text from the payAtStore flag. setVariable with id 30
 * stores the flag, marks bit 0x1 and requests a rebind, while invalidateAll marks bit 0x2.
 * executeBindings takes and clears the bits under the lock. If either bit is set, it writes the
 * pay-at-store or the prepaid string into stepThreeText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvolio.R;

public final class InstructionsBindingImpl extends InstructionsBinding {

    @Nullable
    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.instr1, 2);
        viewIdIndex.put(R.id.instr1_text, 3);
        viewIdIndex.put(R.id.instr2, 4);
        viewIdIndex.put(R.id.instr2_text, 5);
        viewIdIndex.put(R.id.instr3, 6);
    }

    public long dirtyFlags = -1L;

    public InstructionsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array has size 7: slot 0 is the container, slot 1 is the step-three text, and slots
        // 2 to 6 are the ids listed above.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndex));
    }

    private InstructionsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, ((TextView) bindings[1]),
                ((LinearLayout) bindings[0]));
        this.stepThreeText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 30 is the payAtStore variable id; other ids return false.
        if (30 == variableId) {
            // The value is unboxed, so the caller must pass a non-null Boolean. The field reads
            // false until it is first set.
            this.payAtStore = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(30);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String stepThreeString = null;
        boolean payAtStore = this.payAtStore;
        // Example: with payAtStore true, the pay-at-store step-three string is chosen. With false,
        // including before setVariable is ever called, the prepaid string is used. Both strings
        // are read from stepThreeText's resources.
        if ((dirtyFlags & 0x3L) != 0) {

            if((dirtyFlags & 0x3L) != 0) {
                if(payAtStore) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // step three text depends on whether the order is paid at the store
                stepThreeString = ((payAtStore) ? (this.stepThreeText.getResources().getString(R.string.confrm_drive_thru_pay_at_store_step_three)) : (this.stepThreeText.getResources().getString(R.string.confrm_drive_thru_prepaid_step_three)));
        }
        // Writing only when bit 0x1 or 0x2 is set skips the text update on passes where neither
        // the flag nor a full invalidation is pending.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.stepThreeText, stepThreeString);
        }
    }

}

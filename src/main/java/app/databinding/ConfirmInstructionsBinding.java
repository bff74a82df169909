/*
 * Binds a confirmation instructions list whose third-step text depends on one boolean, payAtStore.
 * setVariable stores the flag and sets bit 0x1, invalidateAll sets bit 0x2, and each requests a
 * rebind. executeBindings then snapshots and clears the bits, picks one of two string resources
 * and writes it to instructionText.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvolio.R;

public final class ConfirmInstructionsBinding extends InstructionsBaseBinding  {

    /**
     * Slots 2 to 6 are found by id. Slots 0 and 1, the container and instructionText, come from
     * their binding tags, which the constructor clears.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.instr1, 2);
        VIEW_IDS.put(R.id.instr1_text, 3);
        VIEW_IDS.put(R.id.instr2, 4);
        VIEW_IDS.put(R.id.instr2_text, 5);
        VIEW_IDS.put(R.id.instr3, 6);
    }

    /**
     * Bit 0x1 means payAtStore changed and 0x2 means a full rebind; -1 holds until the
     * constructor's invalidateAll sets 0x2.
     */
    public long dirtyFlags = -1;

    public ConfirmInstructionsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private ConfirmInstructionsBinding(View root, DataBindingComponent bindingComponent, Object[] views) {
        super(bindingComponent, root, (TextView) views[1], (LinearLayout) views[0]);

        // view declarations
        TextView instr1 = (TextView) views[2];
        TextView instr1Text = (TextView) views[3];
        TextView instr2 = (TextView) views[4];
        TextView instr2Text = (TextView) views[5];
        TextView instr3 = (TextView) views[6];
        instructionText.setTag(null);
        instructionsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets under the lock, so a bit set while binding runs stays in the field for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean payAtStore = this.mPayAtStore;
        Resources instructionTextResources = null;
        String instructionTextAndroidStringConfrmDriveThruPrepaidStepThree = null;

        // Mask 0x3 covers both causes; with neither, the text is untouched. Example: after
        // invalidateAll the bits are 0x2, and 0x2 & 0x3 = 2, so the text is resolved.
        long dirtyFlagsAndDL1L = dirtyFlags & 0x3L;
        if (dirtyFlagsAndDL1L != 0) {
            if (dirtyFlagsAndDL1L != 0) {
                if((dirtyFlags & 0x3L) != 0) {
                    if(payAtStore) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            }


            // read instructionText.getResources()
            instructionTextResources = instructionText.getResources();
            // read instructionText.getResources().getString(payAtStore ? R.string.confrm_counter_pay_at_store_step_three : R.string.confrm_drive_thru_prepaid_step_three)
            instructionTextAndroidStringConfrmDriveThruPrepaidStepThree = instructionTextResources.getString(payAtStore ? R.string.confrm_counter_pay_at_store_step_three : R.string.confrm_drive_thru_prepaid_step_three);
        }
        // Uses the same mask as the resolve step, so the text is written exactly when it was
        // resolved. payAtStore true gives the counter pay-at-store step three string, and false
        // gives the drive-thru prepaid one.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.instructionText, instructionTextAndroidStringConfrmDriveThruPrepaidStepThree);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        // Id 30 is payAtStore. The value must be a non-null Boolean, since it is unboxed into a
        // primitive field. Other ids return false and change nothing.
        if (30 == variableId) {
            this.mPayAtStore = (Boolean) variable;
            synchronized(this) {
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
}

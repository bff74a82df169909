/*
 * Binds a previous-address card whose root card, radio button and delete icon come from the
 * inflated layout. Nothing is data-bound, so the dirty mask only records that a pass is pending:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.alvolio.R;

public final class PreviousAddressBinding extends RadioCardBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids map to slots 1 to 3; slot 0 is the root card, which is placed without an id entry.
        sparseIntArray.put(R.id.previous_delivery_address_layout, 1);
        sViewsWithIds.put(R.id.previous_address_radiobutton, 2);
        sViewsWithIds.put(R.id.deletePreviousAddressImageView, 3);
    }

    public PreviousAddressBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Four slots and no included layouts.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private PreviousAddressBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] objArr) {
        // Slot 0 is the CardView root, slot 3 the delete ImageView and slot 2 the radio button,
        // passed in the order RadioCardBinding's constructor takes them.
        super(dataBindingComponent, view, (CardView) objArr[0], (ImageView) objArr[3], (RadioButton) objArr[2]);
        // All bits are set until invalidateAll below replaces the mask with 1.
        this.mDirtyFlags = -1;
        this.card.setTag(null);
        setRootTag(view);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[1];
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // No view depends on a variable, so a pass only clears the pending bit.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change is ever handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value without storing either, returning true in every case.
        return true;
    }
}

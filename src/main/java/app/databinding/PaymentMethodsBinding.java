/*
 * Binds an Integer quantity into a formatted string resource shown in minusText; the layout's
 * other mapped views have no expressions. setQuantity sets bit 0 and invalidateAll sets bit 1, and
 * a pass reformats the text when either bit is set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvolio.R;

public final class PaymentMethodsBinding extends QuantityBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.payment_methods_label, 2);
        viewIds.put(R.id.payment_methods_cc_layout, 3);
        viewIds.put(R.id.payment_methods_cc, 4);
        viewIds.put(R.id.google_pay_icon, 5);
    }

    public PaymentMethodsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: the root at 0, minusText at 1, and the four id-only views at 2 to 5 from
        // viewIds; slot 4 is also passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // Receives the views mapped from the layout, indexed by binding position
    private PaymentMethodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[4]);
        minusText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // region Implementation
    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = dirtyFlags;
            dirtyFlags = 0L;
        }
        Integer quantity2 = mQuantity;
        long changedFlags = dirtyFlags2 & 3L;
        // The quantity is passed as the format argument of the string resource, read through
        // minusText's Resources; mask 3 covers both bits.
        String preCardMinusText = changedFlags != 0L
                ? minusText.getResources().getString(R.string.orders_store_order_id_android, quantity2) : null;
        if (changedFlags != 0L) {
            TextViewBindingAdapter.setText(minusText, preCardMinusText);
        }
    }
    // endregion

    // region Variables
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean updated = true;
        // Variable id 17 is the quantity; other ids return false.
        if (17 == variableId) {
            setQuantity((Integer) value);
        } else {
            updated = false;
        }
        return updated;
    }
    // endregion

    // region Init
    @Override
    public final boolean onFieldChange(int bindingId, Object object, int fieldId) {
        boolean isChanged = false;
        return isChanged;
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean isPending = false;
        synchronized (this) {
            if (dirtyFlags != 0L) {
                isPending = true;
            }
        }
        return isPending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone satisfies mask 3, so the first pass formats the text even before any
            // quantity is set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    // endregion

    // region Getters/setters
    @Override
    public final void setQuantity(@Nullable Integer quantity) {
        this.mQuantity = quantity;
        synchronized (this) {
            dirtyFlags |= (1L << 0);
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    // endregion

}

/*
 * Connects a CVV entry layout to a CheckoutViewModel. The constructor maps the layout's views into
 * a four-slot array, passes the CVV field and the hint text view to the superclass, and schedules
 * a first rebind. Setting the model stores it and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes the flags under the lock, and only bit 0x2 changes a view, by attaching a
 * click handler to the hint. A hint click comes back through ClickHandler to
 * _internalCallbackOnClick, which reads the model at the moment of the click.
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

import com.alvolio.R;
import com.alvolio.checkout.CheckoutViewModel;
import com.alvolio.views.CvvEditText;

import callback.ClickHandler;

public final class CreditCardCvvBinding extends TipSectionBinding implements ClickHandler.ActionListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression still get array slots: slot 2 for the
        // CSC layout and slot 3 for the CSC field.
        sViewsWithIds.put(R.id.creditCardCscLayout, 2);
        sViewsWithIds.put(R.id.creditCardCsc, 3);
    }
    @Nullable
    public final ClickHandler mCallback42;

    public CreditCardCvvBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CreditCardCvvBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (CvvEditText) bindings[3]
            , (TextView) bindings[1]
            );
        this.cvcHintView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which does not branch on it because
        // this is the only handler.
        mCallback42 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 from setCvvViewModel is dropped;
                // nothing is lost because bit 0x1 drives no view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 83 is handled; any other id returns false so the caller knows the value
        // was not set here.
        if (83 == variableId) {
            setCvvViewModel((CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCvvViewModel(@Nullable CheckoutViewModel CvvViewModel) {
        this.mCvvViewModel = CvvViewModel;
        synchronized(this) {
            // Bit 0x1 alone makes executeBindings do nothing, because the click path reads
            // mCvvViewModel when the click happens, not when binding runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observable fields, so no field change
        // can mark it dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one synchronized block, so a flag set while views
            // are updated survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is only attached after invalidateAll
        if ((dirtyFlags & 0x2L) != 0) {
            this.cvcHintView.setOnClickListener(mCallback42);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        CheckoutViewModel cvvViewModel = mCvvViewModel;
        boolean cvvViewModelJavaLangObjectNull = false;

        // A null model, for example before setCvvViewModel is called, makes the click do nothing.
        cvvViewModelJavaLangObjectNull = (cvvViewModel) != (null);
        if (cvvViewModelJavaLangObjectNull) {
            cvvViewModel.onCvc3dsHintClicked();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

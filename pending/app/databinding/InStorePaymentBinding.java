package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.alvolio.R;
import com.alvolio.util.ConsumableEvent;

import callback.CheckedCallback;
import app.cart.CartState;
import app.creditcard.PaymentEvents;
import app.creditcard.PaymentTokenViewModel;

/**
 * Binding for the in-store payment radio option. It has a single checked callback, source id 1.
 */
public final class InStorePaymentBinding extends SingleRadioBinding implements CheckedCallback.Listener {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final CheckedCallback inStoreCheckedListener;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The label views have no expressions; slots 2 and 3 fit the 4-slot array.
        sparseIntArray.put(R.id.in_store_payment_label, 2);
        sViewsWithIds.put(R.id.in_store_payment_sub_label, 3);
    }

    public InStorePaymentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private InStorePaymentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RadioButton) bindings[1]);
        this.mDirtyFlags = -1L;
        this.optionButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.inStoreCheckedListener = new CheckedCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is setup (the listener), bit 2 means radioOption changed, and bit 1 means the
            // inStoreChecked LiveData emitted.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 83 is the id of the radioOption variable.
        if (83 == variableId) {
            setRadioOption((PaymentTokenViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setRadioOption(@Nullable PaymentTokenViewModel radioOption) {
        this.mRadioOption = radioOption;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed: the inStoreChecked LiveData registered in
        // executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeRadioOptionInStoreChecked((LiveData) object, fieldId);
    }

    private boolean onChangeRadioOptionInStoreChecked(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override // CheckedCallback.Listener
    public final void _internalCallbackOnCheckedChanged(int sourceId, boolean isChecked) {
        // sourceId is not checked, because this binding creates only one callback.
        PaymentTokenViewModel radioOption = this.mRadioOption;
        boolean radioOptionNotNull = radioOption != null;
        if (radioOptionNotNull) {
            if (isChecked) {
                boolean overLimit;
                // The limit is read again on every check and stored on the view model, and a limit
                // of 0 or less means no limit. For example, a limit of 50.0 with a total of 62.5
                // is refused, while a limit of 0 allows any total.
                if ((radioOption.inStorePaymentLimit = radioOption.getFirebaseRemoteConfigHelper().getMaxInStorePaymentValue()) > 0.0) {
                    overLimit = CartState.INSTANCE.getTotalPriceAmount() > radioOption.inStorePaymentLimit;
                } else {
                    overLimit = false;
                }
                // In-store payment is refused when the order total is above a positive limit.
                if (overLimit) {
                    // On refusal the LiveData is set to false, so the button unchecks through the
                    // binding. The event is sent, and the return skips the selection steps below.
                    radioOption.payInStore = false;
                    radioOption.mutableInStoreChecked.setValue(Boolean.FALSE);
                    radioOption.paymentEvents.setValue(new ConsumableEvent<>(PaymentEvents.InStoreLimitExceeded.INSTANCE));
                    return;
                }
            }
            // Unchecking changes nothing.
            if (isChecked) {
                radioOption.payInStore = true;
                // Any card selection is cleared before the options are refreshed and in-store
                // becomes the selected option.
                radioOption.cardSelected = false;
                radioOption.setSelectedToken(null);
                radioOption.refreshPaymentOptions();
                radioOption.selectedPaymentOption.setValue(radioOption.inStorePaymentOption);
                // The dismiss event fires last, after the selection state is set.
                radioOption.dismissEvent.setValue(new ConsumableEvent<>(Boolean.TRUE));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        LiveData<Boolean> inStoreChecked;
        boolean inStoreCheckedNotNull;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PaymentTokenViewModel radioOption = this.mRadioOption;
        boolean inStoreCheckedValue = false;
        // Any dirty bit registers the LiveData again. Observation then follows a newly set
        // radioOption, and the old one is dropped.
        if ((7 & dirtyFlags) != 0) {
            if (radioOption != null) {
                inStoreChecked = radioOption.inStoreChecked;
            } else {
                inStoreChecked = null;
            }
            updateLiveDataRegistration(0, inStoreChecked);
            if (inStoreChecked != null) {
                inStoreCheckedNotNull = true;
            } else {
                inStoreCheckedNotNull = false;
            }
            // safeUnbox turns a null value, or a missing LiveData, into false.
            inStoreCheckedValue = ViewDataBinding.safeUnbox(inStoreCheckedNotNull ? inStoreChecked.getValue() : null);
        }
        if ((7 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.optionButton, inStoreCheckedValue);
        }
        if ((4 & dirtyFlags) != 0) {
            // The listener is attached only on a full invalidate.
            CompoundButtonBindingAdapter.setListeners(this.optionButton, this.inStoreCheckedListener, null);
        }
    }
}

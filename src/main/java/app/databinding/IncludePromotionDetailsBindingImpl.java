/*
 * Binds the checkout promotion section to a CheckoutViewModel using six dirty bits. Bits 0x1 to
 * 0x8 stand for four observed LiveData values: show-have-promo, show-no-promo, the cart and the
 * applied-promo message. Bit 0x10 marks a new view model and 0x20 a full invalidation. Setting the
 * model or invalidating sets a bit that every mask in executeBindings includes, so all four
 * LiveData are read again and registered again. A later LiveData change comes back through
 * onFieldChange and sets only its own bit, so only the views that depend on it update. Clicks on
 * the promo code text and on the set button return through two ClickHandler objects to
 * _internalCallbackOnClick, which dispatches on their source ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.alvolio.R;
import com.alvolio.checkout.CheckoutViewModel;
import com.alvolio.util.BindingAdapters;
import com.alvolio.webservice.json.PromoResponse;

import callback.ClickHandler;
import app.cart.CartState;

public final class IncludePromotionDetailsBindingImpl extends IncludePromotionDetailsBinding implements ClickHandler.ActionListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 hold views that have ids but no bindings; slot 0 is the root and slots 1 to
        // 5 are the five bound views cast in the constructor.
        sViewsWithIds.put(R.id.promo_applied_icon, 6);
        sViewsWithIds.put(R.id.promo_applied_layout, 7);
        sViewsWithIds.put(R.id.promo_applied_sub_text, 8);
    }
    @Nullable
    public final ClickHandler mCallback44;
    @Nullable
    public final ClickHandler mCallback45;

    public IncludePromotionDetailsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private IncludePromotionDetailsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (MaterialButton) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.promoAppliedTextView.setTag(null);
        this.promoAppliedContainer.setTag(null);
        this.promoCodeTextView.setTag(null);
        this.promoNoDataText.setTag(null);
        this.setButton.setTag(null);
        setRootTag(root);
        // Source id 2 routes to onRemoveAppliedPromotion and id 1 to onHavePromotionCode;
        // executeBindings attaches this handler to setButton and the other to promoCodeTextView.
        mCallback44 = new ClickHandler(this, 2);
        mCallback45 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning clears the four LiveData bits and 0x10, but 0x20 is part of every mask
                // in executeBindings, so every value is computed again anyway.
                mDirtyFlags = 0x20L;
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
        // Id 83 is the only variable handled; any other id returns false.
        if (83 == variableId) {
            setCheckoutViewModel((CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCheckoutViewModel(@Nullable CheckoutViewModel CheckoutViewModel) {
        this.mCheckoutViewModel = CheckoutViewModel;
        synchronized(this) {
            // 0x10 falls inside masks 0x30 to 0x38, so a new model reads the promo code text again
            // and registers all four LiveData against the new instance.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the slots passed to updateLiveDataRegistration, so each LiveData
        // maps to one bit: slot 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckoutViewModelShowHavePromo((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeCheckoutViewModelShowNoPromo((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeCheckoutViewModelCartObserver((LiveData<CartState>) object, fieldId);
            case 3 :
                return onChangeCheckoutViewModelPromoAppliedMessage((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckoutViewModelShowHavePromo(LiveData<Boolean> CheckoutViewModelShowHavePromo, int fieldId) {
        // Only fieldId 0 sets the bit; returning true tells the base class that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckoutViewModelShowNoPromo(LiveData<Boolean> CheckoutViewModelShowNoPromo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckoutViewModelCartObserver(LiveData<CartState> CheckoutViewModelCartObserver, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckoutViewModelPromoAppliedMessage(LiveData<String> CheckoutViewModelPromoAppliedMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutViewModel checkoutViewModel = mCheckoutViewModel;
        String checkoutViewModelPromoAppliedMessageValue = null;
        String checkoutViewModelPromoCodeText;
        boolean checkoutViewModelShowHavePromoValue;
        boolean checkoutViewModelShowNoPromoValue;
        String checkoutViewModelPromoResponsePromoAppliedText;
        boolean checkoutViewModelPromoResponsePromoApplied;

        // 0x3f covers all six bits. With none set, the else branch leaves every value at its
        // default and no view block below runs.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Read only when a model change or a full invalidation is pending (0x30). The text
            // itself is not observed, so it does not refresh on its own.
            checkoutViewModelPromoCodeText = (dirtyFlags & 0x30L) != 0 && checkoutViewModel != null ? checkoutViewModel.promoCodeText() : null;
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> checkoutViewModelShowHavePromo = null;
                if (checkoutViewModel != null) {
                    checkoutViewModelShowHavePromo = checkoutViewModel.getShowHavePromo();
                }
                // Registering the current LiveData is what makes its later value changes arrive at
                // onFieldChange with localFieldId 0; a null model passes null here.
                updateLiveDataRegistration(0, checkoutViewModelShowHavePromo);
                // safeUnbox turns a null LiveData or a null value into false, so the promo code
                // text becomes hidden by default.
                checkoutViewModelShowHavePromoValue = ViewDataBinding.safeUnbox(checkoutViewModelShowHavePromo != null ? checkoutViewModelShowHavePromo.getValue() : null);
            } else {
                checkoutViewModelShowHavePromoValue = false;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Boolean> checkoutViewModelShowNoPromo = null;
                if (checkoutViewModel != null) {
                    checkoutViewModelShowNoPromo = checkoutViewModel.getShowNoPromo();
                }
                updateLiveDataRegistration(1, checkoutViewModelShowNoPromo);
                checkoutViewModelShowNoPromoValue = ViewDataBinding.safeUnbox(checkoutViewModelShowNoPromo != null ? checkoutViewModelShowNoPromo.getValue() : null);
            } else {
                checkoutViewModelShowNoPromoValue = false;
            }
            // Example: the cart LiveData emits, which sets 0x4. Only this block and the 0x34 view
            // block run, updating the applied text's visibility and the container's visibility
            // while the other views stay as they were.
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<CartState> checkoutViewModelCartObserver = null;
                if (checkoutViewModel != null) {
                    checkoutViewModelCartObserver = checkoutViewModel.getCartObserver();
                }
                updateLiveDataRegistration(2, checkoutViewModelCartObserver);
                PromoResponse checkoutViewModelPromoResponse = null;
                // the promo response is only read once the cart has a value
                if ((checkoutViewModelCartObserver != null ? checkoutViewModelCartObserver.getValue() : null) != null) {
                    // The observed cart value only decides whether the response is read. The
                    // response itself comes from the CartState singleton, so an empty cart gives
                    // null text and false.
                    checkoutViewModelPromoResponse = CartState.INSTANCE.getPromoResponse();
                }
                if (checkoutViewModelPromoResponse != null) {
                    checkoutViewModelPromoResponsePromoApplied = checkoutViewModelPromoResponse.getPromoApplied();
                    checkoutViewModelPromoResponsePromoAppliedText = checkoutViewModelPromoResponse.getPromoAppliedText();
                } else {
                    checkoutViewModelPromoResponsePromoAppliedText = null;
                    checkoutViewModelPromoResponsePromoApplied = false;
                }
            } else {
                checkoutViewModelPromoResponsePromoAppliedText = null;
                checkoutViewModelPromoResponsePromoApplied = false;
            }
            // When this block is skipped the message stays null from its declaration, but the 0x38
            // view block below is skipped too, so that null is never written.
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<String> checkoutViewModelPromoAppliedMessage = null;
                if (checkoutViewModel != null) {
                    checkoutViewModelPromoAppliedMessage = checkoutViewModel.getPromoAppliedMessage();
                }
                updateLiveDataRegistration(3, checkoutViewModelPromoAppliedMessage);
                if (checkoutViewModelPromoAppliedMessage != null) {
                    checkoutViewModelPromoAppliedMessageValue = checkoutViewModelPromoAppliedMessage.getValue();
                }
            }
        } else {
            checkoutViewModelPromoAppliedMessageValue = null;
            checkoutViewModelPromoCodeText = null;
            checkoutViewModelPromoResponsePromoAppliedText = null;
            checkoutViewModelShowHavePromoValue = false;
            checkoutViewModelShowNoPromoValue = false;
            checkoutViewModelPromoResponsePromoApplied = false;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.promoAppliedTextView, checkoutViewModelPromoAppliedMessageValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The applied text view's visibility follows the response's applied text, while its
            // content follows the separate message LiveData, so the two come from different
            // sources.
            BindingAdapters.setVisibilityFromString(this.promoAppliedTextView, checkoutViewModelPromoResponsePromoAppliedText);
            BindingAdapters.setVisibilityFromBoolean(this.promoAppliedContainer, checkoutViewModelPromoResponsePromoApplied);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full invalidation (0x20), which the constructor
            // triggers.
            this.promoCodeTextView.setOnClickListener(mCallback45);
            this.setButton.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.promoCodeTextView, checkoutViewModelPromoCodeText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setVisibilityFromBoolean(this.promoCodeTextView, checkoutViewModelShowHavePromoValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setVisibilityFromBoolean(this.promoNoDataText, checkoutViewModelShowNoPromoValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        if (sourceId == 1) {
            // The model is read at click time, so a click before setCheckoutViewModel does
            // nothing.
            CheckoutViewModel checkoutViewModel = mCheckoutViewModel;
            boolean checkoutViewModelJavaLangObjectNull = (checkoutViewModel) != (null);
            if (checkoutViewModelJavaLangObjectNull) {
                checkoutViewModel.onHavePromotionCode();
            }
        } else if (sourceId == 2) {
            CheckoutViewModel checkoutViewModel = mCheckoutViewModel;
            boolean checkoutViewModelJavaLangObjectNull = (checkoutViewModel) != (null);
            if (checkoutViewModelJavaLangObjectNull) {
                checkoutViewModel.onRemoveAppliedPromotion();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

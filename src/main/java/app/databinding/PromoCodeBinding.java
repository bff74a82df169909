/*
 * Binds the checkout promo code form to two variables: a PromoFragment that applies a code, and a
 * CheckoutViewModel for errors and the deals button. Setters and LiveData changes set bits in
 * dirtyFlags. executeBindings maps the set bits to the views they affect through masks, and it
 * re-registers the error LiveData so later changes come back through onFieldChange. The submit
 * button gets a reused PromoApplyListener that forwards to the fragment. The cancel button gets
 * ClickHandler id 1, which sends the checkout model to deals.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import app.checkout.PromoFragment;
import com.google.android.material.button.MaterialButton;
import com.alvolio.checkout.CheckoutViewModel;
import com.alvolio.util.BindingAdapters;
import com.alvolio.util.ConsumableEvent;
import com.alvolio.views.ClearableEditText;

public final class PromoCodeBinding extends CheckoutFormBinding implements ClickHandler.ActionListener {
  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(com.alvolio.R.id.promo_layout, 5);
    VIEWS_WITH_IDS.put(com.alvolio.R.id.promo_entry_instructions, 6);
    VIEWS_WITH_IDS.put(com.alvolio.R.id.promo_code_label, 7);
    VIEWS_WITH_IDS.put(com.alvolio.R.id.promo_code, 8);
    VIEWS_WITH_IDS.put(com.alvolio.R.id.error_icon, 9);
  }

  /**
   * Created once and reused across passes; only its value is swapped.
   */
  public PromoApplyListener promoClickListener;

  /**
   * Bits: 0x1 means the promo error LiveData changed, 0x2 the form model was set, 0x4 the checkout
   * model was set, and 0x8 full invalidation.
   */
  public long dirtyFlags = -1L;

  @Nullable
  public final ClickHandler applyPromoCallback;

  public PromoCodeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Ten slots: the root LinearLayout at 0; the form container, error text, submit button and
    // cancel button at 1 to 4; and the ids at 5 to 9. Slot 8 is the ClearableEditText.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEWS_WITH_IDS));
  }

  private PromoCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialButton) bindings[3], (ClearableEditText) bindings[8],
        (TextView) bindings[2], (ConstraintLayout) bindings[1], (MaterialButton) bindings[4]);
    this.submitButton.setTag(null);
    this.promoErrorMessage.setTag(null);
    this.formContainer.setTag(null);
    this.cancelButton.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    this.applyPromoCallback = new ClickHandler(this, 1);
    invalidateAll();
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
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCheckoutModelPromoErrorMsg((LiveData<ConsumableEvent<String>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeCheckoutModelPromoErrorMsg(
      LiveData<ConsumableEvent<String>> checkoutModelPromoErrorMsg, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 54 sets the form model and id 83 sets the checkout model; any other id returns false.
    if (54 == variableId) {
      setFormModel((PromoFragment) variable);
    } else     if (83 == variableId) {
      setCheckoutModel((CheckoutViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setFormModel(@Nullable PromoFragment formModel) {
    this.mFormModel = formModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  public final void setCheckoutModel(@Nullable CheckoutViewModel checkoutModel) {
    this.mCheckoutModel = checkoutModel;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PromoFragment formModel = mFormModel;
    LiveData<ConsumableEvent<String>> checkoutModelPromoErrorMsg = null;
    CheckoutViewModel checkoutModel = mCheckoutModel;
    ConsumableEvent<String> checkoutModelPromoErrorMsgGetValue = null;
    String promoErrorMessage = null;
    PromoApplyListener promoListener = null;
    // Defaults to 0 (View.VISIBLE). The cancel button gets this value if a 0xc pass runs without a
    // checkout model.
    int dealsVisibility = 0;

    // Mask 0xa means form model or invalidation. A null form model leaves promoListener null, so
    // the submit button's listener is cleared below.
    if ((dirtyFlags & 0xaL) != 0 && formModel != null) {
        if (promoClickListener == null) {
            promoClickListener = new PromoApplyListener();
        }
        promoListener = promoClickListener;
        promoListener.value = formModel;
    }
    // Mask 0xd means error change, checkout model or invalidation. Example: a new error value sets
    // only 0x1, so the message is refreshed, but the 0xc part below is skipped and the cancel
    // button's visibility is not touched.
    if ((dirtyFlags & 0xdL) != 0) {
        if (checkoutModel != null) {
          checkoutModelPromoErrorMsg = checkoutModel.getPromoErrorMsg();
        }
        // Registers local field 0 on the checkout model's error LiveData, so its later values
        // reach onFieldChange and set 0x1.
        updateLiveDataRegistration(0, checkoutModelPromoErrorMsg);

        if (checkoutModelPromoErrorMsg != null) {
          checkoutModelPromoErrorMsgGetValue = checkoutModelPromoErrorMsg.getValue();
        }
        if (checkoutModelPromoErrorMsgGetValue != null) {
          // The message shown is whatever getContentIfNotHandled returns; a null result clears the
          // text.
          promoErrorMessage = checkoutModelPromoErrorMsgGetValue.getContentIfNotHandled();
        }
        if ((dirtyFlags & 0xcL) != 0 && checkoutModel != null) {
          dealsVisibility = checkoutModel.dealsVisibility();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.submitButton.setOnClickListener(promoListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.promoErrorMessage, promoErrorMessage);
        // The form container's visibility follows the same string.
        BindingAdapters.setVisibilityFromString(this.formContainer, promoErrorMessage);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // A click on the cancel button runs handler id 1, which sends the checkout model to deals.
        this.cancelButton.setOnClickListener(applyPromoCallback);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.cancelButton.setVisibility(dealsVisibility);
    }
  }

  public static final class PromoApplyListener implements View.OnClickListener {
      public PromoFragment value;

      @Override
      public final void onClick(View arg0) {
          // Runs only while this listener is attached to the submit button, which happens only
          // after value was set from a non-null form model.
          this.value.applyPromoCode(arg0);
      }
  }

  @Override
  public final void onClick(int callbackArg, View span) {
    switch(callbackArg) {
      case 1: {
        handleClickFromFirstClickHandler(callbackArg, span);
        break;
      }
    }
  }

  private final void handleClickFromFirstClickHandler(int callbackArg, View span) {
    final CheckoutViewModel checkoutModel = mCheckoutModel;
    boolean checkoutModelJavaLangObjectNull = false;

    // A click with no checkout model set does nothing.
    checkoutModelJavaLangObjectNull = (checkoutModel) != (null);

    if (checkoutModelJavaLangObjectNull) {
        checkoutModel.goToDeals();
    }
  }
}

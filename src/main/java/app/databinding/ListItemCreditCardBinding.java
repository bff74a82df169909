/*
 * Declares the views and the two bindable variables of a stored-card row. The inflate method
 * builds the concrete binding from list_item_credit_card. ListItemCreditCardBindingImpl supplies
 * the setters, the button listeners and the rebind logic. The getters only read back the fields
 * those setters write.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.creditcard.CreditCardSelectionHandler;
import com.google.android.material.button.MaterialButton;
import com.alvolio.webservice.json.PaymentToken;

/**
 * Binding for one stored card row, bound to a payment token and a selection handler.
 */
public abstract class ListItemCreditCardBinding extends ViewDataBinding {

    /**
     * setPaymentState in ListItemCreditCardBindingImpl writes this field, and getPaymentState
     * reads it back.
     */
    @Bindable
    public PaymentToken paymentToken;
    @NonNull
    public final LinearLayout cardContainer;
    /**
     * setCardState writes this field, not a field named after the setter, and getCardState returns
     * it.
     */
    @Bindable
    public CreditCardSelectionHandler selectedCard;
    @NonNull
    public final RadioButton radioButtonSelected;
    @NonNull
    public final MaterialButton removeButton;
    @NonNull
    public final TextView textPaymentExpiration;
    @NonNull
    public final TextView cardTitle;

    /**
     * The container comes first and the expiry text last; this must match what callers pass.
     */
    public ListItemCreditCardBinding(Object component, View rootView, LinearLayout cardContainer,
                                  TextView cardTitle, RadioButton radioButtonSelected,
                                  MaterialButton removeButton, TextView textPaymentExpiration) {
        // The 0 declares no observed local fields, so no observable variable ever reaches
        // onFieldChange.
        super(component, rootView, 0);
        this.cardContainer = cardContainer;
        this.cardTitle = cardTitle;
        this.radioButtonSelected = radioButtonSelected;
        this.removeButton = removeButton;
        this.textPaymentExpiration = textPaymentExpiration;
    }

    public abstract void setPaymentState(@Nullable PaymentToken paymentToken);

    /**
     * This setter's name differs from the bindable selectedCard field it sits beside.
     */
    public abstract void setCardState(@Nullable CreditCardSelectionHandler creditCardSelectionHandler);

    @NonNull
    public static ListItemCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates list_item_credit_card and returns the binding that the
        // data-binding mapper registers for that layout, typed as this base class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_credit_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public PaymentToken getPaymentState() {
        return paymentToken;
    }

    @Nullable
    public CreditCardSelectionHandler getCardState() {
        return selectedCard;
    }
}

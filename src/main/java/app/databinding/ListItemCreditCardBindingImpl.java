/*
 * Binds a stored-card row. mapBindings fills six tagged slots, and the constructor hands slots 1
 * to 5 to the parent and attaches the two button listeners. executeBindings rewrites the title and
 * the radio state from paymentToken on every pass. The listeners read paymentToken and
 * selectedCard only at tap time, so a tap before both are set does nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.alvolio.R;
import app.creditcard.CreditCardSelectionHandler;
import com.alvolio.webservice.json.PaymentToken;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of list_item_credit_card: finds the views of ListItemCreditCardBinding by their tags and holds its variables; the
 * row shows the card's last four and its mark, its radio button selects the card and its remove button asks to delete it.
 */
public class ListItemCreditCardBindingImpl extends ListItemCreditCardBinding {
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true before the first bind.
     * invalidateAll then replaces the value with 1.
     */
    private long mDirtyFlags = -1;

    public ListItemCreditCardBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ListItemCreditCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not handed on. The casts follow the parent constructor's parameter order:
        // container, title, radio button, remove button, expiry text.
        super(bindingComponent, root, (LinearLayout) bindings[1], (TextView) bindings[2], (RadioButton) bindings[3], (MaterialButton) bindings[4], (TextView) bindings[5]);
        setRootTag(root);
        // Set once here, before the adapter makes an expired card's radio button unclickable; they read the bound card.
        radioButtonSelected.setOnClickListener(v -> { if (selectedCard != null && paymentToken != null) selectedCard.onCardSelected(paymentToken); });
        removeButton.setOnClickListener(v -> { if (selectedCard != null && paymentToken != null) selectedCard.onCardRemoveRequested(paymentToken); });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so values set by id through setVariable report false and are
        // dropped. The row is filled only through setPaymentState and setCardState.
        return false;
    }

    @Override
    public void setPaymentState(@Nullable PaymentToken paymentToken) {
        this.paymentToken = paymentToken;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setCardState(@Nullable CreditCardSelectionHandler creditCardSelectionHandler) {
        // executeBindings never reads the handler. The click listeners read this field when
        // tapped, so a new handler takes effect on the next tap. No dirty bit is set here.
        this.selectedCard = creditCardSelectionHandler;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared but not tested, so each pass rewrites both views whatever
            // triggered it.
            mDirtyFlags = 0;
        }
        PaymentToken token = paymentToken;
        // A null token clears the title and leaves the radio unchecked. Otherwise getLastFour is
        // the single format argument of format_payment_review_credit_card_short.
        cardTitle.setText(token == null ? null : getRoot().getResources().getString(R.string.format_payment_review_credit_card_short, token.getLastFour()));
        radioButtonSelected.setChecked(token != null && token.isCardSelected());
    }
}

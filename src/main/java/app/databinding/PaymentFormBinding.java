/*
 * Abstract binding for a card entry form: card number, CVV and name fields with their layouts,
 * three check boxes, an error text and a submit button. A concrete class supplies setPaymentForm.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvolio.views.CustomEditText;

import app.account.ProfileFollowUpViewModel;

/**
 * Holds the card entry form's views and the bound ProfileFollowUpViewModel, which may be null.
 */
public abstract class PaymentFormBinding extends ViewDataBinding {

    public static final int NONE = 0;
    @Bindable
    public ProfileFollowUpViewModel mPaymentForm;
    @NonNull
    public final CheckBox rememberCheck;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final CustomEditText cardNumberField;
    @NonNull
    public final TextInputLayout cardNumberLayout;
    @NonNull
    public final CustomEditText cvvField;
    @NonNull
    public final TextInputLayout cvvLayout;
    @NonNull
    public final CheckBox saveCheck;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final CheckBox defaultCheck;

    /**
     * Arguments are positional, with same-typed groups. rememberCheck, saveCheck and defaultCheck
     * are all CheckBoxes; cardNumberField and cvvField are both CustomEditText; and the three
     * layouts are all TextInputLayouts. A swap within a group compiles and binds the wrong view.
     */
    public PaymentFormBinding(Object _bindingComponent, View _root,
                              CheckBox rememberCheck, MaterialButton submitButton, CustomEditText cardNumberField, TextInputLayout cardNumberLayout, CustomEditText cvvField, TextInputLayout cvvLayout, CheckBox saveCheck, TextInputEditText nameInput, TextInputLayout nameLayout, TextView errorText, CheckBox defaultCheck) {
        // 0: no observable fields are watched for this layout.
        super(_bindingComponent, _root, 0);
        this.rememberCheck = rememberCheck;
        this.submitButton = submitButton;
        this.cardNumberField = cardNumberField;
        this.cardNumberLayout = cardNumberLayout;
        this.cvvField = cvvField;
        this.cvvLayout = cvvLayout;
        this.saveCheck = saveCheck;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.errorText = errorText;
        this.defaultCheck = defaultCheck;
    }

    /**
     * getPaymentForm reads mPaymentForm directly, so it shows what the concrete setter stored, or
     * null.
     */
    public abstract void setPaymentForm(@Nullable ProfileFollowUpViewModel paymentForm);

    @Nullable
    public ProfileFollowUpViewModel getPaymentForm() {
        return mPaymentForm;
    }
}

/*
 * Base binding for a card payment form bound to an UpdateAccountViewModel. The form has card
 * number, expiry and CVV inputs with their layouts, three check boxes, a title, an error text and
 * apply, cancel and submit buttons. Subclasses pass the views into the constructor and implement
 * setViewModel, and getViewModel returns the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.account.UpdateAccountViewModel;

public abstract class PaymentFormBinding2 extends ViewDataBinding {
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    @NonNull
    public final MaterialButton applyButton;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final TextInputEditText cardNumberInput;
    @NonNull
    public final TextInputLayout cardNumberLayout;
    @NonNull
    public final CheckBox billingCheckBox;
    @NonNull
    public final TextInputEditText cvvInput;
    @NonNull
    public final TextInputLayout cvvLayout;
    @NonNull
    public final CheckBox defaultCheckBox;
    @NonNull
    public final TextInputEditText expiryInput;
    @NonNull
    public final TextInputLayout expiryLayout;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CheckBox saveCheckBox;
    @NonNull
    public final TextView titleText;
    /**
     * Public and bindable. A subclass's setViewModel is expected to store here, and assigning the
     * field directly does not request a rebind.
     */
    @Bindable
    public UpdateAccountViewModel viewModel;

    /**
     * Parameter order is not field order. It runs title, save check box, card number input and
     * layout, expiry input and layout, default check box, CVV input and layout, billing check box,
     * apply, error text, cancel, submit.
     */
    public PaymentFormBinding2(Object bindingComponent, View view, TextView textView, CheckBox checkBox, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, CheckBox checkBox2, TextInputEditText textInputEditText3, TextInputLayout textInputLayout3, CheckBox checkBox3, MaterialButton materialButton, TextView textView2, MaterialButton materialButton2, Button button) {
        // Reserves three local fields for observables a subclass watches through onFieldChange.
        super(bindingComponent, view, 3);
        this.titleText = textView;
        this.saveCheckBox = checkBox;
        this.cardNumberInput = textInputEditText;
        this.cardNumberLayout = textInputLayout;
        this.expiryInput = textInputEditText2;
        this.expiryLayout = textInputLayout2;
        this.defaultCheckBox = checkBox2;
        this.cvvInput = textInputEditText3;
        this.cvvLayout = textInputLayout3;
        this.billingCheckBox = checkBox3;
        this.applyButton = materialButton;
        this.errorText = textView2;
        this.cancelButton = materialButton2;
        this.submitButton = button;
    }

    public abstract void setViewModel(@Nullable UpdateAccountViewModel updateaccountviewmodel);

    @Nullable
    public UpdateAccountViewModel getViewModel() {
        return viewModel;
    }
}

/*
 * Holds typed references to the views of the profile follow-up form and one bindable form model.
 * The constructor stores each passed view in a final field and then points a second set of fields
 * at those same objects, so two names reach one view. For example, firstName and cardNumberField
 * are one CustomEditText, and nameLayout and mobileNumberLayout are one TextInputLayout. A
 * subclass implements setPaymentForm, and inflate builds the layout and returns its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.account.ProfileFollowUpViewModel;
import com.alvolio.R;
import com.alvolio.views.CustomEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of ContactInfoBinding: the views and variables of its layout (fragment_profile_follow_up).
 */
public abstract class ContactInfoFormBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox rememberCheck;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final CustomEditText cardNumberField;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final CustomEditText cvvField;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final CheckBox saveCheck;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout mobileNumberLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final CheckBox defaultCheck;

    /**
     * Holds the model that getPaymentForm returns; it stays null until assigned.
     */
    @Bindable
    public ProfileFollowUpViewModel paymentForm;

    /** The same views under the names the profile follow-up fragment and its handlers use. */
    @NonNull
    public final CustomEditText firstName;

    @NonNull
    public final CustomEditText lastName;

    @NonNull
    public final TextInputEditText mobileNumber;

    @NonNull
    public final TextInputLayout cardNumberLayout;

    @NonNull
    public final TextInputLayout cvvLayout;

    @NonNull
    public final TextInputLayout nameLayout;

    public ContactInfoFormBinding(Object _bindingComponent, View _root, CheckBox rememberCheck, MaterialButton submitButton, CustomEditText cardNumberField, TextInputLayout firstNameLayout, CustomEditText cvvField, TextInputLayout lastNameLayout, CheckBox saveCheck, TextInputEditText nameInput, TextInputLayout mobileNumberLayout, TextView errorText, CheckBox defaultCheck) {
        // The 0 means no observable local fields are tracked, so the base class registers no field
        // listeners for this binding.
        super(_bindingComponent, _root, 0);
        this.rememberCheck = rememberCheck;
        this.submitButton = submitButton;
        this.cardNumberField = cardNumberField;
        this.firstNameLayout = firstNameLayout;
        this.cvvField = cvvField;
        this.lastNameLayout = lastNameLayout;
        this.saveCheck = saveCheck;
        this.nameInput = nameInput;
        this.mobileNumberLayout = mobileNumberLayout;
        this.errorText = errorText;
        this.defaultCheck = defaultCheck;
        // The second-name fields are filled from the same parameters as the first set, so each
        // pair refers to one view object. A setText or setError made through either name shows on
        // the same widget.
        this.firstName = cardNumberField;
        this.lastName = cvvField;
        this.mobileNumber = nameInput;
        this.cardNumberLayout = firstNameLayout;
        this.cvvLayout = lastNameLayout;
        this.nameLayout = mobileNumberLayout;
    }

    public abstract void setPaymentForm(@Nullable ProfileFollowUpViewModel paymentForm);

    @Nullable
    public ProfileFollowUpViewModel getPaymentForm() {
        return paymentForm;
    }

    @NonNull
    public static ContactInfoFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_profile_follow_up through the default binding component and returns
        // the binding the library creates for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_follow_up, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

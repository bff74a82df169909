/*
 * Declares the abstract data-binding class for a card entry form. It holds the card number,
 * expiry, CVV and cardholder name inputs, the billing address inputs with their TextInputLayout
 * wrappers, card brand icons, a save-card checkbox and a submit button. There are two variable
 * slots, each under two names: fragment and paymentMethod hold an AddCardFragment, and viewModel
 * and addressModel hold a PaymentTokenizationViewModel. A generated subclass implements all four
 * setters; callers get an instance from inflate and then set the variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.creditcard.AddCardFragment;
import app.injection3.PaymentTokenizationViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.alvolio.views.CreditCardEditText;
import com.alvolio.views.CustomEditText;
import com.alvolio.views.CustomStateProvincePicker;
import com.alvolio.views.CvvEditText;
import com.alvolio.views.ExpirationDateEditText;

public abstract class CreditCardFormBinding extends ViewDataBinding {

    /**
     * Arguments mostly arrive as an input followed by its TextInputLayout, then the icons,
     * informative text, name group, checkbox and its label. Each is copied straight into its
     * field, so reordering parameters of the same type would silently swap views.
     */
    public CreditCardFormBinding(Object bindingComponent, View view, MaterialButton materialButton, ImageView imageView, LinearLayout linearLayout, CustomEditText customEditText, TextInputLayout textInputLayout, CustomEditText customEditText2, TextInputLayout textInputLayout2, CustomStateProvincePicker customStateProvincePicker, TextInputLayout textInputLayout3, CustomEditText customEditText3, TextInputLayout textInputLayout4, ExpirationDateEditText expirationDateEditText, TextInputLayout textInputLayout5, CustomEditText customEditText4, TextInputLayout textInputLayout6, CustomEditText customEditText5, TextInputLayout textInputLayout7, CustomEditText customEditText6, TextInputLayout textInputLayout8, CustomEditText customEditText7, TextInputLayout textInputLayout9, CreditCardEditText creditCardEditText, TextInputLayout textInputLayout10, CvvEditText cvvEditText, TextInputLayout textInputLayout11, ImageView imageView2, ImageView imageView3, TextView textView, ImageView imageView4, Group group, CheckBox checkBox, TextView textView2, ImageView imageView5) {
        // The 1 tells the base class to reserve one observable-field slot for the generated
        // subclass to register.
        super(bindingComponent, view, 1);
        this.submitButton = materialButton;
        this.amexIcon = imageView;
        this.formContainer = linearLayout;
        this.creditCardBillingCity = customEditText;
        this.cityLayout = textInputLayout;
        this.creditCardBillingPostalCode = customEditText2;
        this.zipLayout = textInputLayout2;
        this.stateInput = customStateProvincePicker;
        this.stateLayout = textInputLayout3;
        this.creditCardBillingStreet = customEditText3;
        this.streetLayout = textInputLayout4;
        this.creditCardExpr = expirationDateEditText;
        this.expirationLayout = textInputLayout5;
        this.creditCardHolderFirstName = customEditText4;
        this.firstNameLayout = textInputLayout6;
        this.creditCardHolderLastName = customEditText5;
        this.lastNameLayout = textInputLayout7;
        this.creditCardHolderName = customEditText6;
        this.nameOnCardLayout = textInputLayout8;
        this.addressInput = customEditText7;
        this.addressLayout = textInputLayout9;
        this.creditCardNumber = creditCardEditText;
        this.cardNumberLayout = textInputLayout10;
        this.creditCardSecurityCode = cvvEditText;
        this.cvvLayout = textInputLayout11;
        this.securityInfoIcon = imageView2;
        this.discoverIcon = imageView3;
        this.informativeText = textView;
        this.mastercardIcon = imageView4;
        this.nameFieldsGroup = group;
        this.saveCardCheckBox = checkBox;
        this.saveCardText = textView2;
        this.visaIcon = imageView5;
    }

    /**
     * Setter for the protected addressModel field; addressModel and paymentMethod are the only
     * variables with getters here.
     */
    public abstract void setAddressModel(@Nullable PaymentTokenizationViewModel paymentTokenizationViewModel);

    public abstract void setPaymentMethod(@Nullable AddCardFragment addCardFragment);

    /** The names the card form's binding gives the same two variables. */
    public abstract void setFragment(@Nullable AddCardFragment fragment);

    /**
     * Setter for the public viewModel field, which shares its type with addressModel.
     */
    public abstract void setViewModel(@Nullable PaymentTokenizationViewModel viewModel);

    /**
     * Public bindable fields with no getter declared here, so callers read them directly.
     */
    @Bindable
    public AddCardFragment fragment;
    @Bindable
    public PaymentTokenizationViewModel viewModel;

    @NonNull
    public final ImageView securityInfoIcon;
    @NonNull
    public final CreditCardEditText creditCardNumber;
    @NonNull
    public final TextView informativeText;
    @NonNull
    public final CustomEditText creditCardHolderLastName;
    @NonNull
    public final CustomEditText creditCardHolderFirstName;
    @NonNull
    public final CustomEditText creditCardBillingCity;
    @NonNull
    public final CustomEditText addressInput;
    @NonNull
    public final CustomEditText creditCardBillingPostalCode;
    @NonNull
    public final TextInputLayout zipLayout;
    @NonNull
    public final ImageView amexIcon;
    @NonNull
    public final TextInputLayout streetLayout;
    @NonNull
    public final ExpirationDateEditText creditCardExpr;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
     * name fields can be shown or hidden together.
     */
    @NonNull
    public final Group nameFieldsGroup;
    @NonNull
    public final CheckBox saveCardCheckBox;
    @NonNull
    public final TextInputLayout expirationLayout;
    /**
     * The state field is a picker rather than free text, but stateLayout wraps it like the other
     * inputs.
     */
    @NonNull
    public final CustomStateProvincePicker stateInput;
    @NonNull
    public final ImageView visaIcon;
    @NonNull
    public final ImageView discoverIcon;
    @NonNull
    public final TextInputLayout firstNameLayout;
    @NonNull
    public final TextView saveCardText;
    @NonNull
    public final TextInputLayout cityLayout;
    @NonNull
    public final CustomEditText creditCardHolderName;
    @NonNull
    public final TextInputLayout lastNameLayout;
    @NonNull
    public final ImageView mastercardIcon;
    @NonNull
    public final TextInputLayout cardNumberLayout;
    @NonNull
    public final LinearLayout formContainer;
    @NonNull
    public final TextInputLayout cvvLayout;
    /**
     * Protected, so code outside the package and its subclasses reaches these only through
     * getAddressModel and getPaymentMethod.
     */
    @Bindable
    protected PaymentTokenizationViewModel addressModel;
    @Bindable
    protected AddCardFragment paymentMethod;
    public static final int EMPTY_FLAGS = 0;
    @NonNull
    public final CvvEditText creditCardSecurityCode;
    @NonNull
    public final CustomEditText creditCardBillingStreet;
    @NonNull
    public final TextInputLayout addressLayout;
    @NonNull
    public final TextInputLayout stateLayout;
    @NonNull
    public final TextInputLayout nameOnCardLayout;
    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public static CreditCardFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.fragment_new_credit_card with the default binding component; root and
        // attachToRoot have the same meaning as in LayoutInflater.inflate.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_credit_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns whatever the setter last stored, or null before any call.
     */
    @Nullable
    public PaymentTokenizationViewModel getAddressModel() {
        return addressModel;
    }

    /**
     * Same as getAddressModel, for the AddCardFragment slot; null until setPaymentMethod has run.
     */
    @Nullable
    public AddCardFragment getPaymentMethod() {
        return paymentMethod;
    }
}

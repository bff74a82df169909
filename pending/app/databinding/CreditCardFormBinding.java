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

/**
 * Base for the card entry form, exposing its inputs and two bindable variables whose setters the
 * subclass provides.
 */
public abstract class CreditCardFormBinding extends ViewDataBinding {

    /**
     * Takes 35 views in a fixed order. Many share a type, such as CustomEditText, TextInputLayout
     * and ImageView, so swapping two of them compiles but wires the wrong view.
     */
    public CreditCardFormBinding(Object obj, View view, MaterialButton materialButton, ImageView imageView, LinearLayout linearLayout, CustomEditText customEditText, TextInputLayout textInputLayout, CustomEditText customEditText2, TextInputLayout textInputLayout2, CustomStateProvincePicker customStateProvincePicker, TextInputLayout textInputLayout3, CustomEditText customEditText3, TextInputLayout textInputLayout4, ExpirationDateEditText expirationDateEditText, TextInputLayout textInputLayout5, CustomEditText customEditText4, TextInputLayout textInputLayout6, CustomEditText customEditText5, TextInputLayout textInputLayout7, CustomEditText customEditText6, TextInputLayout textInputLayout8, CustomEditText customEditText7, TextInputLayout textInputLayout9, CreditCardEditText creditCardEditText, TextInputLayout textInputLayout10, CvvEditText cvvEditText, TextInputLayout textInputLayout11, ImageView imageView2, ImageView imageView3, TextView textView, ImageView imageView4, Group group, CheckBox checkBox, TextView textView2, ImageView imageView5) {
        // One observed field slot.
        super(obj, view, 1);
        this.submitButton = materialButton;
        this.lockIcon = imageView;
        this.formContainer = linearLayout;
        // Each input is followed by the TextInputLayout that wraps it, and the assignments keep
        // those pairs together.
        this.firstNameInput = customEditText;
        this.firstNameLayout = textInputLayout;
        this.lastNameInput = customEditText2;
        this.lastNameLayout = textInputLayout2;
        this.stateInput = customStateProvincePicker;
        this.stateLayout = textInputLayout3;
        this.cityInput = customEditText3;
        this.cityLayout = textInputLayout4;
        this.expirationInput = expirationDateEditText;
        this.expirationLayout = textInputLayout5;
        this.zipInput = customEditText4;
        this.zipLayout = textInputLayout6;
        this.phoneInput = customEditText5;
        this.phoneLayout = textInputLayout7;
        this.emailInput = customEditText6;
        this.emailLayout = textInputLayout8;
        this.addressInput = customEditText7;
        this.addressLayout = textInputLayout9;
        this.cardNumberInput = creditCardEditText;
        this.cardNumberLayout = textInputLayout10;
        this.cvvInput = cvvEditText;
        this.cvvLayout = textInputLayout11;
        // The card type and CVV icons are plain ImageViews, separate from the card number and CVV
        // inputs.
        this.cardTypeIcon = imageView2;
        this.cvvIcon = imageView3;
        this.termsText = textView;
        this.helpIcon = imageView4;
        // A ConstraintLayout Group applies visibility to all the views it references, so hiding it
        // hides them together.
        this.optionalGroup = group;
        this.saveCardCheckBox = checkBox;
        this.saveCardText = textView2;
        this.closeIcon = imageView5;
    }

    /**
     * Both variables may be null.
     */
    public abstract void setAddressModel(@Nullable PaymentTokenizationViewModel paymentTokenizationViewModel);

    public abstract void setPaymentMethod(@Nullable AddCardFragment addCardFragment);

    @NonNull
    public final ImageView cardTypeIcon;
    @NonNull
    public final CreditCardEditText cardNumberInput;
    @NonNull
    public final TextView termsText;
    @NonNull
    public final CustomEditText phoneInput;
    @NonNull
    public final CustomEditText zipInput;
    @NonNull
    public final CustomEditText firstNameInput;
    @NonNull
    public final CustomEditText addressInput;
    @NonNull
    public final CustomEditText lastNameInput;
    @NonNull
    public final TextInputLayout lastNameLayout;
    @NonNull
    public final ImageView lockIcon;
    @NonNull
    public final TextInputLayout cityLayout;
    @NonNull
    public final ExpirationDateEditText expirationInput;
    @NonNull
    public final Group optionalGroup;
    @NonNull
    public final CheckBox saveCardCheckBox;
    @NonNull
    public final TextInputLayout expirationLayout;
    @NonNull
    public final CustomStateProvincePicker stateInput;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView cvvIcon;
    @NonNull
    public final TextInputLayout zipLayout;
    @NonNull
    public final TextView saveCardText;
    @NonNull
    public final TextInputLayout firstNameLayout;
    @NonNull
    public final CustomEditText emailInput;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final ImageView helpIcon;
    @NonNull
    public final TextInputLayout cardNumberLayout;
    @NonNull
    public final LinearLayout formContainer;
    @NonNull
    public final TextInputLayout cvvLayout;
    /**
     * Fields are assigned only in the constructor, so their declaration order below has no effect.
     */
    @Bindable
    public PaymentTokenizationViewModel addressModel;
    @Bindable
    public AddCardFragment paymentMethod;
    public static final int EMPTY_FLAGS = 0;
    @NonNull
    public final CvvEditText cvvInput;
    @NonNull
    public final CustomEditText cityInput;
    @NonNull
    public final TextInputLayout addressLayout;
    @NonNull
    public final TextInputLayout stateLayout;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public static CreditCardFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_credit_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public PaymentTokenizationViewModel getAddressModel() {
        return addressModel;
    }

    @Nullable
    public AddCardFragment getPaymentMethod() {
        return paymentMethod;
    }
}

/*
 * Abstract binding for the layout fragment_delivery_instructions. It holds card and cash choices
 * with their labels, card entry layouts, two text inputs, an options layout and the bound
 * DeliveryInstructionsViewModel, which the field and accessors name paymentMethod. inflate builds
 * it from a LayoutInflater.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.delivery2.DeliveryInstructionsViewModel;
import com.alvolio.R;

public abstract class PaymentMethodBinding extends ViewDataBinding {

    public static final int NONE = 0;
    @Bindable
    public DeliveryInstructionsViewModel mPaymentMethod;
    @NonNull
    public final TextInputEditText additionalInstructionsEditText;
    @NonNull
    public final RadioButton cardRadio;
    @NonNull
    public final RadioButton cashRadio;
    @NonNull
    public final MaterialButton addCardButton;
    @NonNull
    public final TextView cardLabel;
    @NonNull
    public final TextView cashLabel;
    @NonNull
    public final ConstraintLayout optionsLayout;
    @NonNull
    public final TextInputLayout expiryLayout;
    @NonNull
    public final MaterialButton saveCardButton;
    @NonNull
    public final TextInputEditText unitNumberEditText;
    @NonNull
    public final TextInputLayout cvvLayout;

    /**
     * Arguments are positional. cardRadio and cashRadio share a type, as do additionalInstructionsEditText and
     * unitNumberEditText, addCardButton and saveCardButton, and expiryLayout and cvvLayout. A swapped
     * pair still compiles and binds the wrong view.
     */
    public PaymentMethodBinding(Object _bindingComponent, View _root,
                                TextInputEditText additionalInstructionsEditText, RadioButton cardRadio, RadioButton cashRadio, MaterialButton addCardButton, TextView cardLabel, TextView cashLabel, ConstraintLayout optionsLayout, TextInputLayout expiryLayout, MaterialButton saveCardButton, TextInputEditText unitNumberEditText, TextInputLayout cvvLayout) {
        // cardLabel and cashLabel, both TextViews, are one more same-typed pair. The 0 means the
        // base class watches no observable fields.
        super(_bindingComponent, _root, 0);
        this.additionalInstructionsEditText = additionalInstructionsEditText;
        this.cardRadio = cardRadio;
        this.cashRadio = cashRadio;
        this.addCardButton = addCardButton;
        this.cardLabel = cardLabel;
        this.cashLabel = cashLabel;
        this.optionsLayout = optionsLayout;
        this.expiryLayout = expiryLayout;
        this.saveCardButton = saveCardButton;
        this.unitNumberEditText = unitNumberEditText;
        this.cvvLayout = cvvLayout;
    }

    /**
     * Abstract; getPaymentMethod reads mPaymentMethod directly, so it shows what the concrete
     * setter stored, or null.
     */
    public abstract void setPaymentMethod(@Nullable DeliveryInstructionsViewModel paymentMethod);

    @Nullable
    public DeliveryInstructionsViewModel getPaymentMethod() {
        return mPaymentMethod;
    }

    @NonNull
    public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component. With attachToRoot true the tree is added to
        // root at once; with false root only supplies layout params, and a null root supplies
        // none.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_instructions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Declares the holder for the manual delivery address form, with a submit button, text inputs and
 * their layouts, a dropdown, a custom edit text and a DeliveryAddressEntryViewModel variable.
 * Every widget is exposed twice, under a positional name and under an address-field name. Both
 * names point to the same view object, so code using either name acts on the same widget. inflate
 * builds the binding from the form layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvolio.delivery.DeliveryAddressEntryViewModel;
import com.alvolio.views.CustomEditText;

public abstract class DeliveryFormBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextInputEditText firstEditText;

    @NonNull
    public final TextInputEditText secondEditText;

    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final AutoCompleteTextView dropdownText;

    @NonNull
    public final TextInputLayout dropdownLayout;

    @NonNull
    public final TextInputEditText thirdEditText;

    @NonNull
    public final TextInputLayout thirdLayout;

    @NonNull
    public final CustomEditText customEditText;

    @NonNull
    public final TextInputLayout customLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    // The manual entry screen's names for the fields above.
    public final TextInputEditText streetInput;
    public final TextInputLayout streetLayout;
    public final TextInputEditText cityInput;
    public final TextInputLayout cityLayout;
    public final TextInputEditText apartmentInput;
    public final AutoCompleteTextView stateInput;
    /**
     * manualEntryState and stateInput name the same dropdown, as manualEntryPostalCode and
     * zipCodeInput name the same custom edit text.
     */
    public final AutoCompleteTextView manualEntryState;
    public final TextInputLayout stateLayout;
    public final CustomEditText zipCodeInput;
    public final CustomEditText manualEntryPostalCode;
    public final TextInputLayout zipCodeLayout;

    @Bindable
    public DeliveryAddressEntryViewModel mViewModel;

    /**
     * The widgets arrive already found by the concrete subclass; this constructor only stores
     * them.
     */
    public DeliveryFormBinding(Object bindingComponent, View root, MaterialButton submitButton, TextInputEditText firstEditText, TextInputEditText secondEditText, TextInputLayout firstLayout, AutoCompleteTextView dropdownText, TextInputLayout dropdownLayout, TextInputEditText thirdEditText, TextInputLayout thirdLayout, CustomEditText customEditText, TextInputLayout customLayout, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.firstLayout = firstLayout;
        this.dropdownText = dropdownText;
        this.dropdownLayout = dropdownLayout;
        this.thirdEditText = thirdEditText;
        this.thirdLayout = thirdLayout;
        this.customEditText = customEditText;
        this.customLayout = customLayout;
        this.rootLayout = rootLayout;
        // Street is the third input, city the first, apartment the second, state the dropdown and
        // zip the custom edit text; each alias is the same reference as its positional field.
        this.streetInput = thirdEditText;
        this.streetLayout = thirdLayout;
        this.cityInput = firstEditText;
        this.cityLayout = firstLayout;
        this.apartmentInput = secondEditText;
        this.stateInput = dropdownText;
        this.manualEntryState = dropdownText;
        this.stateLayout = dropdownLayout;
        this.zipCodeInput = customEditText;
        this.manualEntryPostalCode = customEditText;
        this.zipCodeLayout = customLayout;
    }

    /**
     * The concrete subclass stores the model in mViewModel, which getViewModel returns.
     */
    public abstract void setViewModel(@Nullable DeliveryAddressEntryViewModel viewModel);

    @NonNull
    public static DeliveryFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new tree is not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_address_manual_entry, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public DeliveryAddressEntryViewModel getViewModel() {
        return mViewModel;
    }
}

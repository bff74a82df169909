/*
 * Base binding for a delivery contact form with first name, last name and mobile number fields, a
 * title, a subtext and update and cancel buttons, bound to a DeliveryContactViewModel. Subclasses
 * receive the views through the constructor and implement setViewModel, while getViewModel returns
 * the stored field. inflate builds the concrete binding from the bottom-sheet layout with the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.account2.DeliveryContactViewModel;

public abstract class ContactUpdateBaseBinding extends ViewDataBinding {
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final TextView contactInfoTitle;
    @NonNull
    public final TextInputEditText firstNameInput;
    @NonNull
    public final TextInputLayout firstNameLayout;
    @NonNull
    public final TextInputEditText lastNameInput;
    @NonNull
    public final TextInputLayout lastNameLayout;
    @NonNull
    public final TextInputEditText mobileNumberInput;
    @NonNull
    public final TextInputLayout mobileNumberLayout;
    @NonNull
    public final TextView mobileSubtext;
    @NonNull
    public final MaterialButton updateButton;
    /**
     * The implementation's setViewModel stores the model here and also marks the binding dirty.
     * Assigning this public field directly skips that step, so no rebind follows.
     */
    @Bindable
    public DeliveryContactViewModel viewModel;

    public abstract void setViewModel(@Nullable DeliveryContactViewModel deliverycontactviewmodel);

    /**
     * Parameter order differs from field order. After the cancel button and title come the mobile
     * number layout and input, then the first name input and layout, then the last name input and
     * layout, so callers must pass views in this sequence.
     */
    public ContactUpdateBaseBinding(Object bindingComponent, View view, MaterialButton materialButton, TextView textView, TextInputLayout textInputLayout, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, TextInputEditText textInputEditText3, TextInputLayout textInputLayout3, TextView textView2, MaterialButton materialButton2) {
        // Zero local fields, so this binding registers no observables of its own.
        super(bindingComponent, view, 0);
        this.cancelButton = materialButton;
        this.contactInfoTitle = textView;
        this.mobileNumberLayout = textInputLayout;
        this.mobileNumberInput = textInputEditText;
        this.firstNameInput = textInputEditText2;
        this.firstNameLayout = textInputLayout2;
        this.lastNameInput = textInputEditText3;
        this.lastNameLayout = textInputLayout3;
        this.mobileSubtext = textView2;
        this.updateButton = materialButton2;
    }

    @NonNull
    public static ContactUpdateBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the concrete binding that data binding creates for this layout, typed as this
        // base class. With attachToRoot true the view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_contact_bottomsheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public DeliveryContactViewModel getViewModel() {
        return viewModel;
    }
}

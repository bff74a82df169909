/*
 * Declares the views of the guest create-account layout as final fields, plus the bindable view
 * model, and leaves binding logic to FragmentGuestCreateAccountBindingImpl, which maps the
 * inflated views into the constructor arguments and implements setViewModel. The constructor
 * stores each argument under several names, so every alias refers to the same object and a change
 * made through one name is visible through all of them. inflate builds the binding from the
 * fragment_guest_create_account layout through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import confirmorder.GuestCreateAccountViewModel;

/**
 * Base binding for a guest account form with an email input, four checkboxes and two nested
 * bindings.
 */
public abstract class FragmentGuestCreateAccountBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    // The views below under the names the guest create-account screen (GuestCreateAccountFragment) reads
    @NonNull
    public final CheckBox eReceiptCheckbox;

    /**
     * password, passwordField and emailInput all hold the same emailInput argument, which
     * FragmentGuestCreateAccountBindingImpl fills with the view mapped from R.id.password.
     */
    @NonNull
    public final TextInputEditText password;

    @NonNull
    public final TextInputEditText passwordField;

    @NonNull
    public final TextView passwordError;

    /**
     * Same object as emailLayout. The Impl passes the password_input_layout view here.
     */
    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final PasswordInfoBaseBinding includePasswordRequirements;

    /**
     * confirmAccountButton, submitButton, continueButton and createAccountButton all hold the one
     * continueButton argument.
     */
    @NonNull
    public final MaterialButton confirmAccountButton;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton cancelButton;

    /**
     * This is a nested binding rather than a view; its own views are reached through it.
     */
    @NonNull
    public final IncludeToolbarBinding toolbar;

    @NonNull
    public final CheckBox termsCheckBox;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final PasswordInfoBaseBinding passwordInfo;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CheckBox marketingCheckBox;

    @NonNull
    public final CheckBox promoCheckBox;

    @NonNull
    public final CheckBox newsCheckBox;

    /**
     * The same views under the names the create-account binding sets: the dividers, the create and
     * not-now buttons, the password section and its help link, the terms text and the blind and
     * reach-restriction checkboxes.
     */
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final MaterialButton createAccountButton;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final MaterialButton notNowButton;
    @NonNull
    public final PasswordInfoBaseBinding passwordSection;
    @NonNull
    public final TextView passwordHelpView;
    /**
     * Declared as a TextView but assigned the termsCheckBox argument. This compiles because
     * CheckBox is a TextView subclass, so text set on tosText becomes the checkbox label.
     */
    @NonNull
    public final TextView tosText;
    /**
     * Holds the newsCheckBox argument, so blindCheckBox and newsCheckBox are one view.
     */
    @NonNull
    public final CheckBox blindCheckBox;
    /**
     * Holds the promoCheckBox argument, the same view as promoCheckBox.
     */
    @NonNull
    public final CheckBox reachRestrictionCheckBox;

    /**
     * Written only by the subclass's setViewModel. It can be null, and getViewModel returns it as
     * stored.
     */
    @Bindable
    public GuestCreateAccountViewModel mViewModel;

    /**
     * Sixteen positional arguments with repeated types, so a swapped argument still compiles but
     * binds the wrong view.
     */
    public FragmentGuestCreateAccountBinding(Object bindingComponent, View root, View divider1, View divider2, MaterialButton continueButton, ConstraintLayout rootLayout, MaterialButton cancelButton, IncludeToolbarBinding toolbar, CheckBox termsCheckBox, TextInputEditText emailInput, TextView errorText, TextInputLayout emailLayout, PasswordInfoBaseBinding passwordInfo, TextView subtitleText, CheckBox marketingCheckBox, CheckBox promoCheckBox, CheckBox newsCheckBox) {
        // Reserves two local field slots for the subclass to observe.
        super(bindingComponent, root, 2);
        // Arguments are stored exactly as given, with no null check, so every alias of an argument
        // takes its value.
        this.eReceiptCheckbox = termsCheckBox;
        this.password = emailInput;
        this.passwordField = emailInput;
        this.passwordError = errorText;
        this.passwordLayout = emailLayout;
        this.includePasswordRequirements = passwordInfo;
        this.confirmAccountButton = continueButton;
        this.submitButton = continueButton;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.continueButton = continueButton;
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.toolbar = toolbar;
        this.termsCheckBox = termsCheckBox;
        this.emailInput = emailInput;
        this.errorText = errorText;
        this.emailLayout = emailLayout;
        this.passwordInfo = passwordInfo;
        this.subtitleText = subtitleText;
        this.marketingCheckBox = marketingCheckBox;
        this.promoCheckBox = promoCheckBox;
        this.newsCheckBox = newsCheckBox;
        this.topDivider = divider1;
        this.bottomDivider = divider2;
        this.createAccountButton = continueButton;
        this.containerLayout = rootLayout;
        this.notNowButton = cancelButton;
        this.passwordSection = passwordInfo;
        this.passwordHelpView = subtitleText;
        this.tosText = termsCheckBox;
        this.blindCheckBox = newsCheckBox;
        this.reachRestrictionCheckBox = promoCheckBox;
    }

    /**
     * The Impl stores the model in mViewModel, sets dirty bit 4, notifies property id 83 and
     * requests a rebind, so the new model is read on the next executeBindings pass.
     */
    public abstract void setViewModel(@Nullable GuestCreateAccountViewModel viewModel);

    @NonNull
    public static FragmentGuestCreateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with DataBindingUtil's default component, so any default component set through
        // DataBindingUtil applies to this binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_guest_create_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public GuestCreateAccountViewModel getViewModel() {
        return mViewModel;
    }
}

/*
 * Declares the fourteen views and the view-model variable of the fragment_update_account layout
 * and exposes them to the update screen. Several views are exposed again under second names. The
 * static inflate returns a concrete binding built by the data binding library. setViewModel is
 * abstract, so a subclass stores the view model and does the rebinding. The getters near the end
 * return the same final fields, so one view can be reached by two names, for example
 * getCardNumberLayout and getInputLayout both return firstNameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.account.UpdateAccountViewModel;
import com.alvolio.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of FragmentUpdateAccountBindingImpl: the views and variables of its layout (fragment_update_account).
 */
public abstract class FragmentUpdateAccountBinding extends ViewDataBinding {
    @NonNull
    public final TextView accountText;

    @NonNull
    public final CheckBox blindCheckBox;

    @NonNull
    public final TextInputEditText firstNameInput;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputEditText lastNameInput;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final CheckBox marketingCheckBox;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final CheckBox reachRestrictionCheckBox;

    @NonNull
    public final MaterialButton deleteAccountButton;

    @NonNull
    public final TextView limitationInfoText;

    @NonNull
    public final MaterialButton saveChangesButton;

    @NonNull
    public final Button savingsButton;

    /**
     * Null until a view model is set. getViewModel returns this field as it stands.
     */
    @Bindable
    public UpdateAccountViewModel mViewModel;

    public FragmentUpdateAccountBinding(Object _bindingComponent, View _root, TextView accountText, CheckBox blindCheckBox, TextInputEditText firstNameInput, TextInputLayout firstNameLayout, TextInputEditText lastNameInput, TextInputLayout lastNameLayout, CheckBox marketingCheckBox, TextInputEditText phoneInput, TextInputLayout phoneLayout, CheckBox reachRestrictionCheckBox, MaterialButton deleteAccountButton, TextView limitationInfoText, MaterialButton saveChangesButton, Button savingsButton) {
        // Reserves three local field slots for the subclass to observe. This class registers none
        // of them itself.
        super(_bindingComponent, _root, 3);
        // Each view is stored exactly as passed, with no null check, and the fields are final, so
        // the mapping is fixed for the life of the binding.
        this.accountText = accountText;
        this.blindCheckBox = blindCheckBox;
        this.firstNameInput = firstNameInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameInput = lastNameInput;
        this.lastNameLayout = lastNameLayout;
        this.marketingCheckBox = marketingCheckBox;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.reachRestrictionCheckBox = reachRestrictionCheckBox;
        this.deleteAccountButton = deleteAccountButton;
        this.limitationInfoText = limitationInfoText;
        this.saveChangesButton = saveChangesButton;
        this.savingsButton = savingsButton;
    }

    // The names the update screen's fragment gives the views above.
    public TextInputEditText getAccountUpdateFirstName() {
        return firstNameInput;
    }

    public TextInputEditText getAccountUpdateLastName() {
        return lastNameInput;
    }

    public TextInputEditText getAccountUpdatePhoneNumber() {
        return phoneInput;
    }

    public TextView getPhyscialLimitTextview() {
        return limitationInfoText;
    }

    /**
     * Abstract, so storing the view model and requesting a rebind happen only in the subclass.
     */
    public abstract void setViewModel(@Nullable UpdateAccountViewModel viewModel);

    @Nullable
    public UpdateAccountViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUpdateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only the default component reaches the new binding through this method. Code that needs
        // another DataBindingComponent must inflate by other means.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // The input layouts under the names the update screen's watchers and error observers read:
    // first name (cardNumberLayout, inputLayout), last name (expiryLayout) and phone (cvvLayout).
    public TextInputLayout getCardNumberLayout() {
        // This returns the same field as getInputLayout below. An error or watcher attached
        // through either name acts on the first-name box.
        return firstNameLayout;
    }

    public TextInputLayout getInputLayout() {
        return firstNameLayout;
    }

    /**
     * The expiry name maps to the last-name layout and the cvv name maps to the phone layout.
     * Changing which field a getter returns moves that caller's errors to a different box.
     */
    public TextInputLayout getExpiryLayout() {
        return lastNameLayout;
    }

    public TextInputLayout getCvvLayout() {
        return phoneLayout;
    }
}

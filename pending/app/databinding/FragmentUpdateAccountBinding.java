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
 * Base of AccountUpdateBindingImpl: the views and variables of its layout (fragment_update_account).
 */
public abstract class FragmentUpdateAccountBinding extends ViewDataBinding {
    @NonNull
    public final TextView blindCheckBox;

    @NonNull
    public final CheckBox firstNameInput;

    @NonNull
    public final TextInputEditText firstNameLayout;

    @NonNull
    public final TextInputLayout lastNameInput;

    @NonNull
    public final TextInputEditText lastNameLayout;

    @NonNull
    public final TextInputLayout marketingCheckBox;

    @NonNull
    public final CheckBox phoneInput;

    @NonNull
    public final TextInputEditText phoneLayout;

    @NonNull
    public final TextInputLayout reachRestrictionCheckBox;

    @NonNull
    public final CheckBox deleteAccountButton;

    @NonNull
    public final MaterialButton limitationInfoText;

    @NonNull
    public final TextView saveChangesButton;

    @NonNull
    public final MaterialButton savingsButton;

    @NonNull
    public final Button view12;

    @Bindable
    public UpdateAccountViewModel mViewModel;

    public FragmentUpdateAccountBinding(Object _bindingComponent, View _root, TextView blindCheckBox, CheckBox firstNameInput, TextInputEditText firstNameLayout, TextInputLayout lastNameInput, TextInputEditText lastNameLayout, TextInputLayout marketingCheckBox, CheckBox phoneInput, TextInputEditText phoneLayout, TextInputLayout reachRestrictionCheckBox, CheckBox deleteAccountButton, MaterialButton limitationInfoText, TextView saveChangesButton, MaterialButton savingsButton, Button view12) {
        super(_bindingComponent, _root, 3);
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
        this.view12 = view12;
    }

    public abstract void setViewModel(@Nullable UpdateAccountViewModel viewModel);

    @Nullable
    public UpdateAccountViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUpdateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

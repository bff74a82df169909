/*
 * Abstract data-binding base for the fragment_security form: first-name, last-name and phone
 * inputs, each with its TextInputLayout wrapper, plus an error text, save and cancel buttons and
 * the enclosing ConstraintLayout. It also carries one bindable SecurityViewModel variable. Callers
 * get an instance from inflate and then call setViewModel, which a concrete subclass implements.
 * getViewModel reads back the public viewModel field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.account.SecurityViewModel;

public abstract class FragmentSecurityBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextInputEditText firstNameInput;
    @NonNull
    public final TextInputLayout firstNameLayout;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final TextInputEditText lastNameInput;
    @NonNull
    public final TextInputLayout lastNameLayout;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputLayout phoneLayout;
    @Bindable
    public SecurityViewModel viewModel;

    /**
     * The arguments come in a different order from the field declarations: the first input and
     * layout pair is the first name, the second is the last name and the third is the phone. The
     * first button is save and the second is cancel, so swapping arguments at a call site binds
     * the wrong views without any error.
     */
    public FragmentSecurityBinding(Object bindingComponent, View view, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, MaterialButton materialButton, MaterialButton materialButton2, ConstraintLayout constraintLayout, TextView textView, TextInputEditText textInputEditText3, TextInputLayout textInputLayout3) {
        super(bindingComponent, view, 0);
        this.firstNameInput = textInputEditText;
        this.firstNameLayout = textInputLayout;
        this.lastNameInput = textInputEditText2;
        this.lastNameLayout = textInputLayout2;
        this.saveButton = materialButton;
        this.cancelButton = materialButton2;
        this.container = constraintLayout;
        this.errorView = textView;
        this.phoneInput = textInputEditText3;
        this.phoneLayout = textInputLayout3;
    }

    /**
     * getViewModel reads only the viewModel field, so it reflects this setter only if the
     * implementation assigns that field.
     */
    public abstract void setViewModel(@Nullable SecurityViewModel securityViewModel);

    @NonNull
    public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_security through the default binding component and returns it typed as
        // this base class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_security, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public SecurityViewModel getViewModel() {
        // Returns null until the viewModel field has been given a value.
        return viewModel;
    }
}

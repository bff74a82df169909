/*
 * Declares the binding for the account-disable layout: an input field, its layout and two buttons
 * as final fields, plus the view model that a subclass sets. inflate inflates
 * R.layout.fragment_disable_account through the default binding component, and the data binding
 * runtime returns the concrete binding. FragmentDisableAccountBindingImpl fills these fields from
 * its slot array and handles the clicks. getViewModel only reads the field that setViewModel
 * writes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alvolio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Views of a single-input form with two buttons, bound to a DisableAccountViewModel.
 */
public abstract class FragmentDisableAccountBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Set once to 0 in the static initializer and never changed.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton button1;
    /**
     * In FragmentDisableAccountBindingImpl, this button receives the click listener that launches
     * the password inquiry; button1 gets no listener there.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton button2;

    @Bindable
    public app.account.DisableAccountViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentDisableAccountBinding(Object _bindingComponent, View _root,
            com.google.android.material.textfield.TextInputEditText editText,
            com.google.android.material.textfield.TextInputLayout inputLayout,
            com.google.android.material.button.MaterialButton button1,
            com.google.android.material.button.MaterialButton button2) {
        // No observable fields are tracked; view model changes apply only through setViewModel.
        super(_bindingComponent, _root, 0);
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.button1 = button1;
        this.button2 = button2;
    }
    /**
     * The implementation stores the view model before marking it dirty, so getViewModel returns
     * the new value at once; null is allowed.
     */
    public abstract void setViewModel(@Nullable app.account.DisableAccountViewModel ViewModel);

    @NonNull
    public static FragmentDisableAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_disable_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public app.account.DisableAccountViewModel getViewModel() {
        return mViewModel;
    }
}

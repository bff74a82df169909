/*
 * Declares the password field, its layout, the submit button and a bindable
 * ForgotPasswordViewModel for the forgot-password layout. It also offers an inflate factory that
 * builds the binding from that layout. setPasswordForm and the binding work live in a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.ForgotPasswordViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PasswordFormBinding extends ViewDataBinding {

    @Bindable
    public ForgotPasswordViewModel passwordForm;

    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final MaterialButton submitButton;

    /**
     * The root view comes first and the component last here, and the super call puts them back in
     * ViewDataBinding's order.
     */
    public PasswordFormBinding(View rootView, MaterialButton submitButton, TextInputEditText passwordEditText, TextInputLayout passwordLayout, Object component) {
        super(component, rootView, 0);
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.submitButton = submitButton;
    }

    public abstract void setPasswordForm(@Nullable ForgotPasswordViewModel forgotPasswordViewModel);

    @NonNull
    public static PasswordFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_forgot_password with the default binding component. When attachToRoot
        // is true the inflated view is added to root, and the generic result is typed by the
        // return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ForgotPasswordViewModel getPasswordForm() {
        return passwordForm;
    }
}

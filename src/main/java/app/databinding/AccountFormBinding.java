/*
 * Holds the views of the create-account form and its CreateAccountViewModel, so screen code can
 * reach them without looking them up. The constructor receives every view already resolved and
 * keeps each in a final field. Because setViewModel is abstract, a concrete subclass fills
 * mViewModel, and getViewModel reads it back. The getters at the end return the same objects as
 * the public fields under the form's own names, so either route reaches the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.alvolio.views.CustomEditText;

public abstract class AccountFormBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final CheckBox checkBox1;
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editText1;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout1;
    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    @NonNull
    public final com.alvolio.views.CustomEditText customEditText1;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout2;
    @NonNull
    public final com.alvolio.views.CustomEditText customEditText2;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout3;
    @NonNull
    public final CheckBox checkBox2;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editText2;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout4;
    /**
     * A whole binding object rather than a view, so the password fields inside it are reached
     * through its own members.
     */
    @NonNull
    public final PasswordInfoBaseBinding passwordSection;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editText3;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout5;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final View divider;
    @NonNull
    public final CheckBox checkBox3;
    @NonNull
    public final CheckBox checkBox4;

    @Bindable
    public app.account.CreateAccountViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public AccountFormBinding(Object _bindingComponent, View _root,
            CheckBox checkBox1,
            com.google.android.material.button.MaterialButton button,
            com.google.android.material.textfield.TextInputEditText editText1,
            com.google.android.material.textfield.TextInputLayout inputLayout1,
            androidx.constraintlayout.widget.Group group,
            com.alvolio.views.CustomEditText customEditText1,
            com.google.android.material.textfield.TextInputLayout inputLayout2,
            CustomEditText customEditText2,
            com.google.android.material.textfield.TextInputLayout inputLayout3,
            CheckBox checkBox2,
            com.google.android.material.textfield.TextInputEditText editText2,
            com.google.android.material.textfield.TextInputLayout inputLayout4,
            PasswordInfoBaseBinding passwordSection,
            com.google.android.material.textfield.TextInputEditText editText3,
            com.google.android.material.textfield.TextInputLayout inputLayout5,
            android.widget.TextView textView,
            View divider,
            CheckBox checkBox3,
            CheckBox checkBox4) {
        // The final 1 is the number of observable fields this binding may track, passed to the
        // base class for its listener slots.
        super(_bindingComponent, _root, 1);
        this.checkBox1 = checkBox1;
        this.button = button;
        this.editText1 = editText1;
        this.inputLayout1 = inputLayout1;
        this.group = group;
        this.customEditText1 = customEditText1;
        this.inputLayout2 = inputLayout2;
        this.customEditText2 = customEditText2;
        this.inputLayout3 = inputLayout3;
        this.checkBox2 = checkBox2;
        this.editText2 = editText2;
        this.inputLayout4 = inputLayout4;
        this.passwordSection = passwordSection;
        this.editText3 = editText3;
        this.inputLayout5 = inputLayout5;
        this.textView = textView;
        this.divider = divider;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
    }
    /**
     * Storing the model and scheduling a rebind are left to the concrete subclass.
     */
    public abstract void setViewModel(@Nullable app.account.CreateAccountViewModel ViewModel);

    @Nullable
    public app.account.CreateAccountViewModel getViewModel() {
        // Returns the stored field directly, so the result is null before any model is set or
        // after null was passed.
        return mViewModel;
    }

    // The names the create-account binding gives the views above.
    public CheckBox getPrivacyCheckBox() {
        return checkBox1;
    }

    public com.google.android.material.button.MaterialButton getCreateAccountButton() {
        return button;
    }

    public com.google.android.material.textfield.TextInputEditText getEmailEditText() {
        return editText1;
    }

    /**
     * Returns a ConstraintLayout Group, not an input. Changing a Group's visibility changes every
     * view it references at once.
     */
    public androidx.constraintlayout.widget.Group getEmailLayout() {
        return group;
    }

    public com.alvolio.views.CustomEditText getFirstNameEditText() {
        return customEditText1;
    }

    public com.alvolio.views.CustomEditText getLastNameEditText() {
        return customEditText2;
    }

    public CheckBox getTosCheckBox() {
        return checkBox2;
    }

    /**
     * Returns editText3, not editText2. editText2 and the input layouts are reachable only through
     * the public fields.
     */
    public com.google.android.material.textfield.TextInputEditText getPasswordEditText() {
        return editText3;
    }

    public android.widget.TextView getLimitationInfoButton() {
        return textView;
    }

    /**
     * Typed as plain View because the field behind it is the divider view.
     */
    public View getProgressiveRegistrationView() {
        return divider;
    }

    public CheckBox getMarketingCheckBox() {
        return checkBox3;
    }

    public CheckBox getExtraCheckBox() {
        return checkBox4;
    }
}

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
import com.alvolio.views.ClearableEditText;

import delivery.VerifyPostalCodeDialogFragment;

/**
 * Base binding for a form bound to a VerifyPostalCodeDialogFragment, with no observed fields.
 */
public abstract class DialogVerifyPostalCodeBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final ClearableEditText emailInput;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final MaterialButton submitButton;
    @Bindable
    public VerifyPostalCodeDialogFragment viewModel;

    /**
     * Argument order differs from field order. The first button is submit, the text view is the
     * message, the second button is cancel, and last comes the email input.
     */
    public DialogVerifyPostalCodeBinding(Object bindingComponent, View view, MaterialButton materialButton, TextView textView, MaterialButton materialButton2, ClearableEditText clearableEditText) {
        super(bindingComponent, view, 0);
        this.submitButton = materialButton;
        this.messageView = textView;
        this.cancelButton = materialButton2;
        this.emailInput = clearableEditText;
    }

    // The names the postal code dialog uses: its verify button, its postal code field, and the
    // dialog itself as the bound variable.
    @NonNull
    public MaterialButton getVerifyButton() {
        return submitButton;
    }

    @NonNull
    public ClearableEditText getPostalCode() {
        return emailInput;
    }

    public void setFragment(@Nullable VerifyPostalCodeDialogFragment fragment) {
        setViewModel(fragment);
    }

    public abstract void setViewModel(@Nullable VerifyPostalCodeDialogFragment verifyPostalCodeDialogFragment);

    @NonNull
    public static DialogVerifyPostalCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_verify_postal_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVerifyPostalCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Nullable
    public VerifyPostalCodeDialogFragment getViewModel() {
        return viewModel;
    }

    /** The postal code dialog's name for the message shown when the code does not match. */
    public TextView getErrorMsg() {
        return messageView;
    }
}

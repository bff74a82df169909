package app.databinding;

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
public abstract class AccountFormBinding2 extends ViewDataBinding {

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
    public AccountFormBinding2(Object obj, View view, MaterialButton materialButton, TextView textView, MaterialButton materialButton2, ClearableEditText clearableEditText) {
        super(obj, view, 0);
        this.submitButton = materialButton;
        this.messageView = textView;
        this.cancelButton = materialButton2;
        this.emailInput = clearableEditText;
    }

    public abstract void setViewModel(@Nullable VerifyPostalCodeDialogFragment verifyPostalCodeDialogFragment);
}

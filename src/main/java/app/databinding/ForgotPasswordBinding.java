/*
 * Binds the forgot-password layout to a ForgotPasswordViewModel. On a full rebind it applies an
 * ASCII filter to the text field and attaches a click handler to the submit button. Setting the
 * view model only marks a dirty bit and requests a rebind, because no view reads from it here.
 * onClick reads the current view model at tap time and then either launches the reset request or
 * posts an invalid-address error.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvolio.R;
import com.alvolio.util.BindingAdapters;
import com.alvolio.util.PasswordUtils;
import app.account.ForgotPasswordViewModel;
import app.account.SendResetPasswordInquiryCoroutineKt;
import callback.ClickHandler;

public final class ForgotPasswordBinding extends PasswordFormBinding implements ClickHandler.ActionListener {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 1 means the form was replaced and 2 means a full rebind. The value -1 marks
     * every bit until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final ClickHandler mCallback1;

    static {
        sViewsWithIds.put(R.id.forgot_subtext, 3);
        sViewsWithIds.put(R.id.account_forgot_email_layout, 4);
    }

    public ForgotPasswordBinding(@NonNull View root, @Nullable DataBindingComponent dataBindingComponent) {
        // The 5 is the size of the returned array, covering slots 0 to 2 found by tag and slots 3
        // and 4 listed in sViewsWithIds.
        this(root, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, sViewsWithIds));
    }

    private ForgotPasswordBinding(View root, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(root, (MaterialButton) bindings[2], (TextInputEditText) bindings[1],
                (TextInputLayout) bindings[4], dataBindingComponent);
        this.passwordEditText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so it exists by the time executeBindings attaches it to
        // the submit button.
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 2 alone drives the only block in
            // executeBindings.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (83 == variableId) {
            this.setPasswordForm((app.account.ForgotPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setPasswordForm(@Nullable ForgotPasswordViewModel passwordForm) {
        this.passwordForm = passwordForm;
        synchronized(this) {
            // Bit 1 records the new form, but executeBindings tests only bit 2, so no view
            // changes; the click listener simply sees the new field on the next tap.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock means a setter call that arrives mid-binding
            // sets fresh bits for another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2) != 0) {
            BindingAdapters.setAsciiFilter(this.passwordEditText, true);
            this.submitButton.setOnClickListener(this.mCallback1);
        }
    }

    // Submit button tap: validates the entered e-mail and starts the reset request
    @Override
    public final void onClick(int sourceId, View view) {
        ForgotPasswordViewModel forgotPasswordViewModel = this.passwordForm;
        if (forgotPasswordViewModel != null) {
            // The event is logged and sendTapped is set on every tap with a view model, before the
            // address is checked.
            forgotPasswordViewModel.analytics.logEvent("tap_FRGPAS_SendEmail");
            forgotPasswordViewModel.sendTapped.setValue(Boolean.TRUE);
            String email = forgotPasswordViewModel.getEmail();
            // A null or empty address skips validation and falls through to the error below. The
            // same error covers an address that isValidEmail rejects.
            if (email != null && email.length() != 0) {
                String currentEmail = forgotPasswordViewModel.getEmail();
                if (PasswordUtils.INSTANCE.isValidEmail(currentEmail)) {
                    forgotPasswordViewModel.launchDataLoad$alvolio_app(
                            continuation -> SendResetPasswordInquiryCoroutineKt.sendResetPasswordInquiryRequest(forgotPasswordViewModel, continuation));
                    // Returning here keeps the error message for rejected input only.
                    return;
                }
            }
            forgotPasswordViewModel.errorMessage.setValue(
                    forgotPasswordViewModel.resourceProvider.getString(R.string.generic_invalid_email_address_android));
        }
    }
}

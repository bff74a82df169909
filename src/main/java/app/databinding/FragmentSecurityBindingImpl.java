/*
 * Binds the account security screen to a SecurityViewModel; its only binding work is attaching the
 * save button's click listener on a full rebind. setViewModel stores the view model, and it is
 * read only when the button is clicked. The click then builds a password inquiry request from the
 * current account and launches it through the view model's data loader.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvolio.R;
import com.alvolio.webservice.json.Account;
import com.alvolio.webservice.json.PasswordInquiryRequest;
import app.account.PasswordInquiryContinuationKt;
import app.account.SecurityViewModel;
import app.ui.helpers.ViewUtilsKt;
import callback.ClickHandler;

public final class FragmentSecurityBindingImpl extends FragmentSecurityBinding implements ClickHandler.ActionListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_current_password_layout, 2);
        sViewsWithIds.put(R.id.account_current_password, 3);
        sViewsWithIds.put(R.id.security_new_password_layout, 4);
        sViewsWithIds.put(R.id.security_new_password, 5);
        sViewsWithIds.put(R.id.security_info_subtitle, 6);
        sViewsWithIds.put(R.id.account_new_password_again_layout, 7);
        sViewsWithIds.put(R.id.account_new_password_again, 8);
        sViewsWithIds.put(R.id.change_password_button, 9);
        sViewsWithIds.put(R.id.left_guideline, 10);
        sViewsWithIds.put(R.id.right_guideline, 11);
    }

    /**
     * Bits: 0x1 means the view model was replaced and 0x2 means a full rebind. -1 holds until the
     * constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1;
    @Nullable
    public final ClickHandler mCallback9;

    public FragmentSecurityBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentSecurityBindingImpl(View root, DataBindingComponent bindingComponent, Object[] views) {
        // The base constructor takes the views in its own parameter order, not slot order, so the
        // slot index in each cast must match that parameter's type and role.
        super(bindingComponent, root, (TextInputEditText) views[3], (TextInputLayout) views[2],
                (TextInputEditText) views[8], (TextInputLayout) views[7], (MaterialButton) views[1],
                (MaterialButton) views[9], (ConstraintLayout) views[0], (TextView) views[6],
                (TextInputEditText) views[5], (TextInputLayout) views[4]);

        // view declarations
        Guideline _leftguideline = (Guideline) views[10];
        Guideline _rightguideline = (Guideline) views[11];
        this.saveButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the view model variable id. Other ids return false, and a value of another type
        // throws ClassCastException.
        if (59 == variableId) {
            setViewModel((SecurityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SecurityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind matters here. setViewModel's 0x1 bit alone skips this, since nothing
        // on screen shows view model data.
        if ((dirtyFlags & 0x2L) != 0) {
            this.saveButton.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SecurityViewModel viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;

        // A click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            Account viewModelCurrentAccount = viewModel.getCurrentAccount();
            // A missing account passes null to toStringOrEmpty rather than failing on
            // getEmailAddress.
            String viewModelCurrentAccountGetEmailAddress = ViewUtilsKt.toStringOrEmpty(
                    viewModelCurrentAccount != null ? viewModelCurrentAccount.getEmailAddress() : null);
            // The request is built from the email string and the device UUID and stored on the
            // view model before the load is launched. The launched lambda passes the view model
            // and the continuation to sendPasswordInquiryRequest.
            viewModel.profileRequest = new PasswordInquiryRequest(viewModelCurrentAccountGetEmailAddress,
                    viewModel.getDeviceUUId());
            viewModel.launchDataLoad$alvolio_app(continuation -> PasswordInquiryContinuationKt.sendPasswordInquiryRequest(viewModel, continuation));
        }
    }
}

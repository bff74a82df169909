/*
 * Shows an account's email and a built subtext on a verify-account screen, and starts verification
 * from the continue button. setAccount sets bit 1 and invalidateAll sets bit 2. executeBindings
 * refreshes both texts when either bit is set and wires the button only on bit 2. On a tap, the
 * handler logs an analytics event, builds a GetCustomerInfoRequest from the current account email
 * and starts a VerifyEmailCustomerInfoLoader through the view model's data-load launcher.
 */
package app.databinding;

import android.os.Bundle;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.alvolio.R;
import com.alvolio.account.AccountViewModel;
import com.alvolio.webservice.json.GetCustomerInfoRequest;

import app.account.VerifyEmailCustomerInfoLoader;
import analytics.FirebaseAnalyticsUtil;
import callback.ClickHandler;

public final class VerifyAccountBinding extends AccountBinding implements ClickHandler.ActionListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 4 to 6 have ids but no bindings; the constructor keeps only slots 0 to 3.
        sparseIntArray.put(R.id.lock_icon, 4);
        sparseIntArray.put(R.id.verify_your_account, 5);
        sparseIntArray.put(R.id.security_reasons, 6);
    }

    @Nullable
    public final ClickHandler mboundView1;
    /**
     * This starts at -1, and the constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1L;

    public VerifyAccountBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // The layout's views are looked up once and handed to the base binding.
    private VerifyAccountBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        this.continueButton.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // This is the only handler, with sourceId 1, which is why onClick does not check the id.
        this.mboundView1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void setAccount(@Nullable AccountViewModel account) {
        this.account = account;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 81 is the id that setVariable maps to setAccount.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        if (81 != variableId) {
            return variableSet;
        }
        setAccount((AccountViewModel) variable);
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A null account makes the tap do nothing, not even the analytics event.
        AccountViewModel accountViewModel = this.account;
        if ((accountViewModel != null ? 1 : 0) != 0) {
            FirebaseAnalyticsUtil firebaseAnalyticsUtil = accountViewModel.getFirebaseAnalyticsUtil();
            firebaseAnalyticsUtil.logEvent("tap_VFYACT_Continue", new Bundle());
            String accountEmail = accountViewModel.getAccountEmail();
            // The request captures the email as read at tap time, before the load is launched.
            GetCustomerInfoRequest request = accountViewModel.getAccountRequestHelper().createRequest(accountEmail);
            // The launcher gets a lambda that hands its continuation straight to the loader's
            // load.
            accountViewModel.launchDataLoad$alvolio_app(continuation -> new VerifyEmailCustomerInfoLoader(accountViewModel, request).load(continuation));
        }
    }

    @Override
    public final void executeBindings() {
        String accountEmail;
        long dirtyFlags;
        SpannableString spannableString;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccountViewModel accountViewModel = this.account;
        // 3 is 1|2, meaning a new account or a full refresh.
        long accountChanged = dirtyFlags & 3;
        // With a null account, both texts below are set to null and cleared.
        if (accountChanged != 0 && accountViewModel != null) {
            accountEmail = accountViewModel.getAccountEmail();
            spannableString = accountViewModel.buildSubtext();
        } else {
            accountEmail = null;
            spannableString = null;
        }
        // The listener is set only on a full refresh; the handler reads this.account at click
        // time, so setAccount needs no rewiring.
        if ((dirtyFlags & 2) != 0) {
            this.continueButton.setOnClickListener(this.mboundView1);
        }
        if (accountChanged != 0) {
            // nameText shows the account email, and emailText shows the built subtext.
            TextViewBindingAdapter.setText(this.nameText, accountEmail);
            TextViewBindingAdapter.setText(this.emailText, spannableString);
        }
    }
}

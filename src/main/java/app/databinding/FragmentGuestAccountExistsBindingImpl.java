/*
 * Binds the screen shown when a guest's email already has an account. It wires the sign-in and
 * guest buttons to click handlers, applies an input filter to the email field, and turns the error
 * state of the email and password layouts on or off from two LiveData booleans on the view model.
 * Changes arrive as dirty bits: 1 for progressiveEnabled, 2 for the toolbar, 4 for rememberMe, 8
 * for a new view model and 16 for a full invalidation. executeBindings applies only the parts
 * whose bits are set, and clicks come back through onClick with the handler's source id.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvolio.R;
import com.alvolio.util.BindingAdapters;
import com.alvolio.util.ConsumableEvent;
import confirmorder.ForgotPasswordCoroutineKt;
import confirmorder.GuestAccountExistsViewModel;
import analytics.FirebaseAnalyticsUtil;
import callback.ClickHandler;
import events.NotNowEvent;

public final class FragmentGuestAccountExistsBindingImpl extends FragmentGuestAccountExistsBinding implements ClickHandler.Listener {

    @Nullable
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(13);

    @Nullable
    public static final SparseIntArray viewIdMap;

    @Nullable
    public final ClickHandler forgotPasswordClickHandler;

    public long mDirtyFlags;

    @Nullable
    public final ClickHandler loginClickHandler;

    static {
        // Asks for thirteen slots with one include: the toolbar layout, inside the root at slot 0,
        // is bound into slot 6.
        includedLayouts.setIncludes(0, new String[]{"include_toolbar"}, new int[]{6}, new int[]{R.layout.include_toolbar});
        viewIdMap = new SparseIntArray();
        // Views found by id take slots 7 to 12. Slots 1 to 5, whose tags the constructor clears,
        // are the views passed to the parent.
        viewIdMap.put(R.id.left_guideline, 7);
        viewIdMap.put(R.id.right_guideline, 8);
        viewIdMap.put(R.id.header_textview, 9);
        viewIdMap.put(R.id.login_password, 10);
        viewIdMap.put(R.id.login_button, 11);
        viewIdMap.put(R.id.or_divider, 12);
    }

    public FragmentGuestAccountExistsBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 13, includedLayouts, viewIdMap));
    }

    private FragmentGuestAccountExistsBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (MaterialButton) bindings[4], (ConstraintLayout) bindings[0], (MaterialButton) bindings[5], (IncludeToolbarBinding) bindings[6], (MaterialButton) bindings[11], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (TextInputEditText) bindings[10], (TextInputLayout) bindings[3]);
        // Type checks of the views mapped by id
        TextView headerTextview = (TextView) bindings[9];
        Guideline leftGuideline = (Guideline) bindings[7];
        LinearLayout orDivider = (LinearLayout) bindings[12];
        Guideline rightGuideline = (Guideline) bindings[8];
        this.mDirtyFlags = -1;
        this.signInButton.setTag(null);
        this.formLayout.setTag(null);
        this.guestButton.setTag(null);
        setContainedBinding(this.toolbarInclude);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        setRootTag(view);
        // The ids 1 and 2 are the source ids onClick branches on: 1 is the sign-in button's
        // handler and 2 is the guest button's.
        this.loginClickHandler = new ClickHandler(this, 1);
        this.forgotPasswordClickHandler = new ClickHandler(this, 2);
        // Replaces the -1 above with 16, so the first executeBindings sets the listeners, the
        // filter and both error states.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean viewModelProgressiveEnabled = false;
        boolean viewModelPasswordError = false;
        Boolean viewModelRememberMe2 = null;
        GuestAccountExistsViewModel viewModel = this.mViewModel;
        // 29 is 16 + 8 + 4 + 1. A full invalidation, a new view model or a change to either
        // LiveData reads the model's values, while a toolbar-only change (bit 2) skips this block.
        if ((dirtyFlags & 29) != 0) {
            // 25 is 16 + 8 + 1. Re-registering slot 0 moves the observer to the current model's
            // LiveData, or drops it when the model is null. safeUnbox turns a null value into
            // false.
            if ((dirtyFlags & 25) != 0) {
                LiveData<Boolean> data = null;
                if (viewModel != null) {
                    data = viewModel.progressiveEnabled;
                }
                updateLiveDataRegistration(0, data);
                Boolean viewModelProgressiveEnabled2 = data != null ? data.getValue() : null;
                viewModelProgressiveEnabled = ViewDataBinding.safeUnbox(viewModelProgressiveEnabled2);
            }
            // 28 is 16 + 8 + 4. rememberMe is observed under slot 2 in the same way, and its value
            // decides the password layout's error state.
            if ((dirtyFlags & 28) != 0) {
                LiveData<Boolean> data2 = null;
                if (viewModel != null) {
                    data2 = viewModel.rememberMe;
                }
                updateLiveDataRegistration(2, data2);
                if (data2 != null) {
                    viewModelRememberMe2 = data2.getValue();
                }
                viewModelPasswordError = ViewDataBinding.safeUnbox(viewModelRememberMe2);
            }
        }
        // Only a full invalidation sets bit 16, so the listeners and the filter are set once per
        // invalidateAll. A setViewModel alone (bit 8) re-reads both booleans but leaves these
        // alone.
        if ((dirtyFlags & 16) != 0) {
            this.signInButton.setOnClickListener(this.loginClickHandler);
            this.guestButton.setOnClickListener(this.forgotPasswordClickHandler);
            BindingAdapters.setAsciiFilter(this.emailInput, true);
        }
        if ((dirtyFlags & 25) != 0) {
            this.emailLayout.setErrorEnabled(viewModelProgressiveEnabled);
        }
        if ((dirtyFlags & 28) != 0) {
            this.passwordLayout.setErrorEnabled(viewModelPasswordError);
        }
        // The toolbar's bindings run on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 2 match the LiveData registrations in executeBindings, and slot 1 is handled
        // as the toolbar.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgressiveEnabled((LiveData) object, fieldId);
            case 1:
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
            case 2:
                return onChangeViewModelRememberMe((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelProgressiveEnabled(LiveData<Boolean> liveData, int fieldId) {
        // Only field id 0 marks a bit. Returning true tells the base to schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeToolbar(IncludeToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelRememberMe(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 83 is taken, and it is taken as the view model. Any other id returns false.
        if (83 != variableId) {
            variableSet = false;
        } else {
            setViewModel((GuestAccountExistsViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable GuestAccountExistsViewModel ViewModel) {
        // Stores the model, marks bit 8 and asks for a rebind. The LiveData observers move to the
        // new model's fields on the next executeBindings.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included toolbar as well, so that binding can observe
        // LiveData too.
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source id 1, the sign-in button's handler, logs an analytics event and launches the view
        // model's forgotPassword coroutine. Nothing happens while no model is set.
        if (sourceId == 1) {
            GuestAccountExistsViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                FirebaseAnalyticsUtil analyticsUtil = viewModel.analyticsHelper.getAnalyticsUtil();
                analyticsUtil.logEvent("tap_ACTXST_ForgotPassword", new Bundle());
                viewModel.launchDataLoad$alvolio_app(continuation -> ForgotPasswordCoroutineKt.forgotPassword(viewModel, continuation));
            }
        } else if (sourceId == 2) {
            GuestAccountExistsViewModel viewModel2 = this.mViewModel;
            if (viewModel2 != null) {
                viewModel2.analyticsHelper.getAnalyticsUtil().logEvent("tap_ACTXST_NotNow");
                viewModel2.navigator.setDestination("account");
                viewModel2.dismiss();
                viewModel2.dismissEvent.setValue(new ConsumableEvent<>(Boolean.TRUE));
                org.greenrobot.eventbus.EventBus.getDefault().post(new NotNowEvent());
            }
        }
    }
}

/*
 * Binds the guest create-account form to a GuestCreateAccountViewModel: two included layouts,
 * three checkboxes, two buttons and a help view. Six callbacks share onClick and onCheckedChanged
 * and are told apart by source id. Checkbox changes only write booleans into the view model. The
 * create-account click validates the pending password, encodes it, copies the checkbox choices
 * onto the account and launches the create request. Dirty bit 1 is the toolbar, bit 2 the password
 * section, bit 4 a new view model and bit 8 full invalidation; executeBindings refreshes
 * visibility and terms text on bits 4 or 8 and attaches listeners only on bit 8.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvolio.BR;
import com.alvolio.Crypto;
import com.alvolio.R;
import com.alvolio.util.AppLogger;
import com.alvolio.util.BindingAdapters;
import com.alvolio.util.ConsumableEvent;
import com.alvolio.util.PasswordUtils;
import com.alvolio.util.StringUtil;
import com.alvolio.webservice.json.Account;
import com.alvolio.webservice.json.CreateAccountRequest;

import analytics.FirebaseAnalyticsUtil;
import callback.CheckedCallback;
import callback.ClickHandler;
import confirmorder.AnalyticsHolder;
import confirmorder.CreateAccountCoroutineKt;
import confirmorder.GuestCreateAccountViewModel;
import extensions.StringExtensions;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

public final class FragmentGuestCreateAccountBindingImpl extends FragmentGuestCreateAccountBinding implements ClickHandler.ActionListener, CheckedCallback.CheckedListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Overwritten with 8 by the constructor's invalidateAll before the first pass.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final ClickHandler notNowListener;
    @Nullable
    public final CheckedCallback marketingListener;
    @Nullable
    public final CheckedCallback blindListener;
    @Nullable
    public final ClickHandler createAccountListener;
    @Nullable
    public final CheckedCallback reachRestrictionListener;
    @Nullable
    public final ClickHandler passwordHelpListener;

    static {
        // The bindings array has 18 slots; setIncludes on index 0 places the toolbar include at
        // slot 10 and the password layout at slot 11, both inside the root layout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(0, new String[]{"include_toolbar", "include_password_verification_layout"}, new int[]{10, 11}, new int[]{R.layout.include_toolbar, R.layout.include_password_verification_layout});
        viewIds = new SparseIntArray();
        // Slots 12 to 17 are views that the binding exposes but never updates.
        viewIds.put(R.id.left_guideline, 12);
        viewIds.put(R.id.right_guideline, 13);
        viewIds.put(R.id.header_textview, 14);
        viewIds.put(R.id.password_input_layout, 15);
        viewIds.put(R.id.password, 16);
        viewIds.put(R.id.password_error, 17);
    }

    public FragmentGuestCreateAccountBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 18, includedLayouts, viewIds));
    }

    private FragmentGuestCreateAccountBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view,
                (View) bindings[1], (View) bindings[5], (MaterialButton) bindings[8], (ConstraintLayout) bindings[0], (MaterialButton) bindings[9],
                (IncludeToolbarBinding) bindings[10], (CheckBox) bindings[6], (TextInputEditText) bindings[16], (TextView) bindings[17], (TextInputLayout) bindings[15],
                (PasswordInfoBaseBinding) bindings[11], (TextView) bindings[2], (CheckBox) bindings[4], (CheckBox) bindings[7], (CheckBox) bindings[3]);
        topDivider.setTag(null);
        bottomDivider.setTag(null);
        createAccountButton.setTag(null);
        containerLayout.setTag(null);
        notNowButton.setTag(null);
        setContainedBinding(toolbar);
        marketingCheckBox.setTag(null);
        setContainedBinding(passwordSection);
        passwordHelpView.setTag(null);
        reachRestrictionCheckBox.setTag(null);
        tosText.setTag(null);
        blindCheckBox.setTag(null);
        setRootTag(view);
        // Source ids: 1 is password help, 2 blind, 3 reach restriction, 4 marketing, 5 create
        // account and 6 not now. Clicks go to onClick and checkbox changes go to onCheckedChanged,
        // and each case there must keep the same number.
        notNowListener = new ClickHandler(this, 6);
        marketingListener = new CheckedCallback(this, 4);
        blindListener = new CheckedCallback(this, 2);
        createAccountListener = new ClickHandler(this, 5);
        reachRestrictionListener = new CheckedCallback(this, 3);
        passwordHelpListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                GuestCreateAccountViewModel viewModel = this.mViewModel;
                if ((viewModel != null)) {
                    // A help tap only posts an event; nothing else on the view model is touched.
                    viewModel.passwordHelpEvent.setValue(new ConsumableEvent<>(Boolean.TRUE));
                }
                break;
            case 5:
                GuestCreateAccountViewModel viewModel2 = this.mViewModel;
                if ((viewModel2 != null)) {
                    // The click event and the analytics call are emitted before validation, so
                    // both fire even when the password is then rejected.
                    viewModel2.createAccountClickedEvent.setValue(new ConsumableEvent<>(Boolean.TRUE));
                    viewModel2.analytics.logEvent("tap_CRACTA_CreateAccount");
                    Account account = viewModel2.getAccount();
                    // A missing account or email becomes an empty string for validation, while
                    // encodePassword below receives the raw email, which may be null.
                    String email = StringExtensions.orEmpty(account != null ? account.getEmailAddress() : null);
                    int passwordError = PasswordUtils.getValidationError(email, viewModel2.pendingPassword);
                    // -1 means the password passed validation
                    if (-1 != passwordError) {
                        // The error code is mapped to its message text before posting, and no
                        // request is sent on this path.
                        viewModel2.passwordErrorEvent.setValue(new ConsumableEvent<>(viewModel2.passwordErrorMessages.getMessage(passwordError)));
                    } else {
                        String encodedPassword;
                        try {
                            Account currentAccount = viewModel2.getAccount();
                            // Encoding combines the account email with the pending password. If
                            // either caught exception occurs, the failure is logged,
                            // encodedPassword stays null, and the flow continues with that null.
                            encodedPassword = Crypto.encodePassword(currentAccount != null ? currentAccount.getEmailAddress() : null, viewModel2.pendingPassword);
                        } catch (UnsupportedEncodingException e) {
                            AppLogger.logException(e);
                            e.printStackTrace();
                            encodedPassword = null;
                        } catch (NoSuchAlgorithmException e) {
                            AppLogger.logException(e);
                            e.printStackTrace();
                            encodedPassword = null;
                        }
                        Account accountToCreate = viewModel2.getAccount();
                        if (accountToCreate != null) {
                            accountToCreate.setPassword(encodedPassword);
                            accountToCreate.setHasMarketingOptIn(viewModel2.marketingOptIn);
                            accountToCreate.setBlind(viewModel2.blind);
                            accountToCreate.setHasReachRestriction(viewModel2.reachRestriction);
                            // Physical limitation is derived rather than chosen: blind=false and
                            // reachRestriction=true give true, and only both false gives false.
                            accountToCreate.setHasPhysicalLimitation(viewModel2.blind || viewModel2.reachRestriction);
                        }
                        Account requestAccount = viewModel2.getAccount();
                        // If getAccount returns null, no account fields are set and the coroutine
                        // still runs, with a null request.
                        CreateAccountRequest request = requestAccount != null
                                ? new CreateAccountRequest(requestAccount, viewModel2.getDeviceUUId())
                                : null;
                        // The lambda captures the request and passes it to createAccountCoroutine
                        // together with the view model and the continuation it is called with.
                        viewModel2.launchDataLoad$alvolio_app(continuation -> CreateAccountCoroutineKt.createAccountCoroutine(request, viewModel2, continuation));
                    }
                }
                break;
            case 6:
                GuestCreateAccountViewModel viewModel3 = this.mViewModel;
                if ((viewModel3 != null)) {
                    viewModel3.analytics.logEvent("tap_CRACTA_NotNow");
                    // Not now drops the stored "account" preference and resets the view model
                    // before signalling. It then posts a CreateAccountSkippedEvent on the default
                    // EventBus for subscribers elsewhere.
                    viewModel3.preferences.remove("account");
                    viewModel3.reset();
                    viewModel3.notNowEvent.setValue(new ConsumableEvent<>(Boolean.TRUE));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new events.CreateAccountSkippedEvent());
                }
                break;
        }
    }

    @Override
    public final void onCheckedChanged(int sourceId, boolean callbackArg) {
        switch (sourceId) {
            case 2:
                boolean viewModelIsChecked = callbackArg;
                GuestCreateAccountViewModel viewModel = this.mViewModel;
                if ((viewModel != null)) {
                    // The checkbox callbacks only store the new value in the view model; nothing
                    // is rebound, and the create-account click reads these fields later.
                    viewModel.blind = viewModelIsChecked;
                }
                break;
            case 3:
                boolean viewModelIsChecked2 = callbackArg;
                GuestCreateAccountViewModel viewModel2 = this.mViewModel;
                if ((viewModel2 != null)) {
                    viewModel2.reachRestriction = viewModelIsChecked2;
                }
                break;
            case 4:
                boolean viewModelIsChecked3 = callbackArg;
                GuestCreateAccountViewModel viewModel3 = this.mViewModel;
                if ((viewModel3 != null)) {
                    FirebaseAnalyticsUtil analytics = viewModel3.analytics;
                    // Marketing is the only checkbox that logs, and it picks the event from the
                    // new checked state.
                    if (viewModelIsChecked3) {
                        analytics.logEvent("tap_CRACTA_CheckMarketing");
                    } else {
                        analytics.logEvent("tap_CRACTA_UncheckMarketing");
                    }
                    viewModel3.marketingOptIn = viewModelIsChecked3;
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // These defaults apply when no view model is set: the dividers, the help view and two
        // checkboxes are hidden, and the terms text is set to null.
        boolean optionsVisible = false;
        Spanned termsText = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GuestCreateAccountViewModel viewModel = this.mViewModel;
        // Mask 12 covers bits 4 and 8. For example, after setViewModel the flags are 4, and 4 & 12
        // = 4, so this runs, while 4 & 8 = 0 skips listener attachment.
        if ((((dirtyFlags & 12L)) != 0)) {
            if (viewModel != null) {
                // One feature-toggle value drives the visibility of both dividers, the help view
                // and the blind and reach-restriction checkboxes; the marketing checkbox is not
                // affected.
                optionsVisible = viewModel.featureToggle.isEnabled();
                String termsSource = viewModel.termsProvider.getText();
                // The terms source text is converted with fromHtml into a Spanned before it is set
                // on tosText.
                termsText = StringUtil.INSTANCE.fromHtml(termsSource);
            }
        }
        if ((((dirtyFlags & 12L)) != 0)) {
            BindingAdapters.setVisibilityFromBoolean(topDivider, optionsVisible);
            BindingAdapters.setVisibilityFromBoolean(bottomDivider, optionsVisible);
            BindingAdapters.setVisibilityFromBoolean(passwordHelpView, optionsVisible);
            BindingAdapters.setVisibilityFromBoolean(reachRestrictionCheckBox, optionsVisible);
            TextViewBindingAdapter.setText(tosText, termsText);
            BindingAdapters.setVisibilityFromBoolean(blindCheckBox, optionsVisible);
        }
        // Listeners are attached only on full invalidation, which the constructor triggers once.
        // They read the view model at event time, so they need no refresh when it changes.
        if ((((dirtyFlags & 8L)) != 0)) {
            createAccountButton.setOnClickListener(createAccountListener);
            notNowButton.setOnClickListener(notNowListener);
            // Passing null as the second listener leaves no inverse-binding listener on the
            // checkbox.
            CompoundButtonBindingAdapter.setListeners(marketingCheckBox, marketingListener, null);
            passwordHelpView.setOnClickListener(passwordHelpListener);
            CompoundButtonBindingAdapter.setListeners(reachRestrictionCheckBox, reachRestrictionListener, null);
            CompoundButtonBindingAdapter.setListeners(blindCheckBox, blindListener, null);
        }
        // The included bindings execute on every pass whatever this binding's flags are, which is
        // why bits 1 and 2 have no branch of their own.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(passwordSection);
    }

    @Override
    public final void setViewModel(@Nullable GuestCreateAccountViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending work for this one.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (passwordSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        // Full invalidation cascades to both included bindings so they also re-run all of their
        // expressions.
        toolbar.invalidateAll();
        passwordSection.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar and local field 1 is the password section; only an
                // all-fields change sets the matching bit, and returning true reports that a
                // rebind is needed.
                return onChangeToolbar((IncludeToolbarBinding) object, fieldId);
            case 1:
                return onChangePasswordSection((PasswordInfoBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(IncludeToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePasswordSection(PasswordInfoBaseBinding PasswordSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on to both included bindings so they use the same owner as
        // this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
        passwordSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Only id 83 is accepted, and it is routed to setViewModel with a cast.
        if (83 == variableId) {
            setViewModel((GuestCreateAccountViewModel) object);
            return true;
        } else {
            return false;
        }
    }
}

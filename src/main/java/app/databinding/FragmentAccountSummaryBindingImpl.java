/*
 * Binds the account summary screen to two inputs: an enabled flag and a SummaryViewModel. Together
 * they decide which menu rows and dividers are visible, and nine click handlers turn row taps into
 * navigation, account-action or logout events on the view model. Each setter records a dirty bit
 * and requests a rebind. executeBindings reads the bits once, recomputes visibility from the view
 * model's feature config and login state, and attaches the listeners only on a full rebind. Taps
 * read the current view model at click time and do nothing while it is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.alvolio.R;
import com.alvolio.util.BindingAdapters;
import com.alvolio.util.ConsumableEvent;
import app.account.AccountNavigationAction;
import app.account.SummaryViewModel;
import callback.ClickHandler;

public final class FragmentAccountSummaryBindingImpl extends FragmentAccountSummaryBinding implements ClickHandler.ActionListener {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 1 is the enabled flag, 2 is the view model and 4 is a full rebind. The value -1
     * keeps every bit set until the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final View paymentMethodsDivider;
    @NonNull
    public final View changePasswordDivider;
    @NonNull
    public final View accountActionDivider;
    @NonNull
    public final View favoritesDivider;
    @NonNull
    public final View preferencesDivider;
    @Nullable
    public final ClickHandler mCallback8;
    @Nullable
    public final ClickHandler mCallback6;
    @Nullable
    public final ClickHandler mCallback4;
    @Nullable
    public final ClickHandler mCallback2;
    @Nullable
    public final ClickHandler mCallback9;
    @Nullable
    public final ClickHandler mCallback7;
    @Nullable
    public final ClickHandler mCallback5;
    @Nullable
    public final ClickHandler mCallback3;
    @Nullable
    public final ClickHandler mCallback1;

    static {
        sViewsWithIds.put(R.id.account_overview_profile_layout, 16);
        sViewsWithIds.put(R.id.account_overview_top_divider, 17);
        sViewsWithIds.put(R.id.account_overview_favorites_layout, 18);
        sViewsWithIds.put(R.id.account_enable_fingerprint, 19);
        sViewsWithIds.put(R.id.account_enable_biometric_switch, 20);
    }

    public FragmentAccountSummaryBindingImpl(@NonNull View root, @Nullable DataBindingComponent dataBindingComponent) {
        this(root, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, root, 21, null, sViewsWithIds));
    }

    private FragmentAccountSummaryBindingImpl(View root, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, root, (SwitchMaterial) bindings[20], (LinearLayout) bindings[14],
                (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[2],
                (TextView) bindings[10], (TextView) bindings[12], (MaterialButton) bindings[15],
                (TextView) bindings[5], (TextView) bindings[6]);
        this.myAccountOverviewLayout.setTag(null);
        this.signInText.setTag(null);
        this.accountActionText.setTag(null);
        this.preferencesText.setTag(null);
        this.profileText.setTag(null);
        this.paymentMethodsText.setTag(null);
        this.changePasswordText.setTag(null);
        this.logoutButton.setTag(null);
        this.favoritesText.setTag(null);
        this.alleVexText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.paymentMethodsDivider = (View) bindings[11];
        this.paymentMethodsDivider.setTag(null);
        this.changePasswordDivider = (View) bindings[13];
        this.changePasswordDivider.setTag(null);
        this.accountActionDivider = (View) bindings[4];
        this.accountActionDivider.setTag(null);
        this.favoritesDivider = (View) bindings[7];
        this.favoritesDivider.setTag(null);
        this.preferencesDivider = (View) bindings[9];
        this.preferencesDivider.setTag(null);
        setRootTag(root);
        // Ids 1 to 9 match the cases in onClick: 1 sign-in, 2 profile, 3 account action, 4
        // favorites, 5 AlleVex, 6 preferences, 7 payment methods, 8 change password and 9 logout,
        // as paired with their views in executeBindings.
        this.mCallback8 = new ClickHandler(this, 8);
        this.mCallback6 = new ClickHandler(this, 6);
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback9 = new ClickHandler(this, 9);
        this.mCallback7 = new ClickHandler(this, 7);
        this.mCallback5 = new ClickHandler(this, 5);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting bit 4 alone is enough, because every mask tested in executeBindings (6, 5
            // and 4) includes it.
            this.mDirtyFlags = 4L;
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
        // Variable id 32 sets the enabled flag and 83 sets the view model; any other id is
        // reported back as not set.
        if (32 == variableId) {
            this.setEnabledState((boolean) variable);
        } else {
            if (83 != variableId) {
                variableSet = false;
            } else {
                this.setSettings((app.account.SummaryViewModel) variable);
            }
        }
        return variableSet;
    }

    @Override
    public final void setEnabledState(boolean enabledState) {
        this.enabled = enabledState;
        synchronized(this) {
            // Bit 1 reaches only the mask-5 block, so changing the flag re-evaluates the overview
            // layout's visibility and nothing else.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setSettings(@Nullable app.account.SummaryViewModel settings) {
        this.settings = settings;
        synchronized(this) {
            // Bit 2 reaches both mask-6 blocks, so every row and divider visibility is recomputed
            // from the new view model.
            this.mDirtyFlags |= 2L;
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
            // Copy and clear under the lock, so bits set by a setter during this pass trigger
            // another pass instead of being dropped.
            this.mDirtyFlags = 0L;
        }
        boolean enabledState = this.enabled;
        app.account.SummaryViewModel settings = this.settings;
        boolean showAlleVex = false;
        boolean showAccountAction = false;
        boolean loggedIn = false;
        boolean showFavorites = false;
        boolean showSignIn = false;
        // Mask 6 means the view model changed or a full rebind. With a null view model every flag
        // stays false, so the sign-in row is the only row made visible.
        if ((dirtyFlags & 6) != 0L) {
            if (settings != null) {
                // AlleVex and favorites never show together. Signed in with the feature on,
                // AlleVex shows and favorites hides; signed in with it off, the reverse; signed
                // out, neither shows.
                showAlleVex = settings.featureConfig.isAlleVexEnabled()
                        && settings.accountManager.isLoggedIn();
                // The account-action row follows its feature flag alone, whatever the login state,
                // so its tap handler must deal with a signed-out user.
                showAccountAction = settings.featureConfig.isAccountActionEnabled();
                loggedIn = settings.accountManager.isLoggedIn();
                showFavorites = !settings.featureConfig.isAlleVexEnabled()
                        && settings.accountManager.isLoggedIn();
            }
            // The sign-in row is shown whenever no signed-in user is known
            showSignIn = !loggedIn;
        }
        // Mask 5 means the enabled flag changed or a full rebind; the whole overview layout
        // follows the enabled flag.
        if ((dirtyFlags & 5) != 0L) {
            BindingAdapters.setVisible(this.myAccountOverviewLayout, enabledState);
        }
        // Listeners are attached only on a full rebind. Each one reads this.settings at tap time,
        // so a later view model needs no new listener.
        if ((dirtyFlags & 4) != 0) {
            this.signInText.setOnClickListener(this.mCallback1);
            this.accountActionText.setOnClickListener(this.mCallback3);
            this.preferencesText.setOnClickListener(this.mCallback6);
            this.profileText.setOnClickListener(this.mCallback2);
            this.paymentMethodsText.setOnClickListener(this.mCallback7);
            this.changePasswordText.setOnClickListener(this.mCallback8);
            this.logoutButton.setOnClickListener(this.mCallback9);
            this.favoritesText.setOnClickListener(this.mCallback4);
            this.alleVexText.setOnClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 6) != 0L) {
            BindingAdapters.setVisible(this.signInText, showSignIn);
            BindingAdapters.setVisible(this.accountActionText, showAccountAction);
            BindingAdapters.setVisible(this.profileText, loggedIn);
            BindingAdapters.setVisible(this.paymentMethodsText, loggedIn);
            BindingAdapters.setVisible(this.changePasswordText, loggedIn);
            BindingAdapters.setVisible(this.logoutButton, loggedIn);
            BindingAdapters.setVisible(this.favoritesText, showFavorites);
            BindingAdapters.setVisible(this.alleVexText, showAlleVex);
            BindingAdapters.setVisible(this.paymentMethodsDivider, loggedIn);
            BindingAdapters.setVisible(this.changePasswordDivider, loggedIn);
            // Most dividers follow login, but the account-action divider follows the same feature
            // flag as its row.
            BindingAdapters.setVisible(this.accountActionDivider, showAccountAction);
            BindingAdapters.setVisible(this.favoritesDivider, loggedIn);
            BindingAdapters.setVisible(this.preferencesDivider, loggedIn);
        }
    }

    // Row taps, keyed by the id each ClickHandler was created with
    @Override
    public final void onClick(int sourceId, View view) {
        SummaryViewModel settings;
        switch (sourceId) {
            // Only profile, favorites, payment methods, change password and logout log an
            // analytics event. Sign-in, account action, AlleVex and preferences only navigate.
            case 1:
                settings = this.settings;
                if (settings != null) {
                    settings.navigationEvent.setValue(new ConsumableEvent<>(AccountNavigationAction.LoginFragment.INSTANCE));
                }
                break;
            case 2:
                settings = this.settings;
                if (settings != null) {
                    settings.analyticsHelper.analytics.logEvent("tap_MYACCT_Profile");
                    settings.navigationEvent.setValue(new ConsumableEvent<>(AccountNavigationAction.AccountUpdate.INSTANCE));
                }
                break;
            case 3:
                settings = this.settings;
                if (settings != null) {
                    // The account-action row can be visible while signed out. A signed-in tap
                    // fires accountActionEvent and breaks, skipping the login fallback below.
                    if (settings.accountManager.isLoggedIn()) {
                        settings.accountActionEvent.setValue(new ConsumableEvent<>(Boolean.TRUE));
                        break;
                    }
                    settings.navigationEvent.setValue(new ConsumableEvent<>(AccountNavigationAction.LoginFragment.INSTANCE));
                }
                break;
            case 4:
                settings = this.settings;
                if (settings != null) {
                    settings.analyticsHelper.analytics.logEvent("tap_MYACCT_Favorites");
                    settings.navigationEvent.setValue(new ConsumableEvent<>(AccountNavigationAction.FavoriteItems.INSTANCE));
                }
                break;
            case 5:
                settings = this.settings;
                if (settings != null) {
                    settings.navigationEvent.setValue(new ConsumableEvent<>(AccountNavigationAction.AlleVex.INSTANCE));
                }
                break;
            case 6:
                settings = this.settings;
                if (settings != null) {
                    settings.navigationEvent.setValue(new ConsumableEvent<>(AccountNavigationAction.Preferences.INSTANCE));
                }
                break;
            case 7:
                settings = this.settings;
                if (settings != null) {
                    settings.analyticsHelper.analytics.logEvent("tap_MYACCT_PaymentMethods");
                    settings.navigationEvent.setValue(new ConsumableEvent<>(AccountNavigationAction.Payments.INSTANCE));
                }
                break;
            case 8:
                settings = this.settings;
                if (settings != null) {
                    settings.analyticsHelper.analytics.logEvent("tap_MYACCT_ChangePassword");
                    settings.navigationEvent.setValue(new ConsumableEvent<>(AccountNavigationAction.AccountSecurity.INSTANCE));
                }
                break;
            case 9:
                settings = this.settings;
                if (settings != null) {
                    settings.analyticsHelper.analytics.logEvent("tap_MYACCT_Logout");
                    // Logout posts a plain Boolean to logoutEvent instead of a navigation event
                    // wrapped in ConsumableEvent.
                    settings.logoutEvent.setValue(Boolean.TRUE);
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Concrete binding for the login screen that turns LoginViewModel state into view visibility,
 * error flags and a forgot-password click. Setting the view model, or a change in either watched
 * LiveData, sets a bit in mDirtyFlags and leads to a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose inputs changed. Checkout mode,
 * plus a remote-config flag keyed by country code, decides which groups show, and onClick logs an
 * analytics event before posting a ForgotPassword navigation event.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvolio.R;
import com.alvolio.util.ConsumableEvent;

import app.account.AccountNavigationAction;
import analytics.FirebaseAnalyticsUtil;
import callback.ClickHandler;
import app.login.LoginViewModel;
import app.remoteconfig.RemoteConfigHelper;

public final class LoginFragmentBindingImpl extends LoginFragmentBinding implements ClickHandler.ActionListener {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Assigns the views found by id to slots 10 to 26 of the 27-slot array that mapBindings fills.
    // The private constructor casts selected slots into fields, so these slot numbers must stay in
    // step with those casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.new_customer_label, 10);
    sViewsWithIds.put(R.id.guest_checkout_button, 11);
    sViewsWithIds.put(R.id.nav_to_create_account_button, 12);
    sViewsWithIds.put(R.id.guest_description_label, 13);
    sViewsWithIds.put(R.id.guest_free_email_confirm_description, 14);
    sViewsWithIds.put(R.id.divider, 15);
    sViewsWithIds.put(R.id.returning_customer_label, 16);
    sViewsWithIds.put(R.id.login_password, 17);
    sViewsWithIds.put(R.id.login_button, 18);
    sViewsWithIds.put(R.id.or_divider, 19);
    sViewsWithIds.put(R.id.create_new_account, 20);
    sViewsWithIds.put(R.id.account_benefits_header, 21);
    sViewsWithIds.put(R.id.account_benefits_item_1, 22);
    sViewsWithIds.put(R.id.account_benefits_item_2, 23);
    sViewsWithIds.put(R.id.account_benefits_item_3, 24);
    sViewsWithIds.put(R.id.account_benefits_item_4, 25);
    sViewsWithIds.put(R.id.benefits_disclaimer, 26);
  }
  /**
   * Built once in the constructor with this binding as its ActionListener and source id 1; it is
   * attached to the button only when bit 0x8 is set.
   */
  @Nullable
  public final ClickHandler mForgotPasswordCallback;

  /**
   * Bit layout: 0x1 means the loading LiveData changed, 0x2 the button-enabled LiveData changed,
   * 0x4 the view model was replaced, and 0x8 a full invalidation. The field starts with all bits
   * set until the constructor's invalidateAll sets exactly 0x8.
   */
  public long mDirtyFlags = -1L;

  public LoginFragmentBindingImpl(@NonNull View _root, @Nullable DataBindingComponent _bindingComponent) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 27, null, sViewsWithIds));
  }

  private LoginFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root
        , (Group) _bindings[9]
        , (Group) _bindings[7]
        , (MaterialButton) _bindings[20]
        , (MaterialButton) _bindings[4]
        , (MaterialButton) _bindings[11]
        , (Group) _bindings[6]
        , (Group) _bindings[5]
        , (MaterialButton) _bindings[18]
        , (TextInputEditText) _bindings[2]
        , (TextInputLayout) _bindings[1]
        , (TextInputEditText) _bindings[17]
        , (TextInputLayout) _bindings[3]
        , (MaterialButton) _bindings[12]
        , (NestedScrollView) _bindings[0]
        , (Group) _bindings[8]
        );
    // Clears the tags on the mapped views; setRootTag then ties the root view to this binding.
    this.loginGroup.setTag(null);
    this.checkoutGroup.setTag(null);
    this.forgotPasswordButton.setTag(null);
    this.guestUnavailableGroup.setTag(null);
    this.guestDescriptionGroup.setTag(null);
    this.loginEmail.setTag(null);
    this.loginEmailLayout.setTag(null);
    this.loginPasswordLayout.setTag(null);
    this.scrollView.setTag(null);
    this.createAccountGroup.setTag(null);
    setRootTag(_root);
    // listeners
    mForgotPasswordCallback = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only bit 0x8 is set, but every mask in executeBindings includes it, so a full
        // invalidation recomputes all values and also runs the one-time listener and filter setup.
        mDirtyFlags = 8L;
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 83 is the binding id of the view model variable
    if (83 == variableId) {
      setViewModel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is part of masks 0xc, 0xd and 0xe, so a new view model refreshes visibility and
      // both error states, and re-registers both LiveData observers.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the updateLiveDataRegistration calls in executeBindings: 0 for the loading
    // flag and 1 for the button-enabled flag. Any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoadingFlagLive((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelButtonEnabledFlagLive((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadingFlagLive(LiveData<Boolean> ViewModelLoadingFlagLive, int fieldId) {
    // LiveData changes arrive with field id 0; returning true tells the base class that the change
    // needs a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelButtonEnabledFlagLive(LiveData<Boolean> ViewModelButtonEnabledFlagLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Flags are copied and cleared in one synchronized step, so changes that arrive during this
    // pass set fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoginViewModel viewModel = mViewModel;
    int checkoutVisibility;
    boolean passwordErrorEnabled;
    boolean emailErrorEnabled;
    int guestUnavailableVisibility;
    int loginVisibility;
    int guestDescriptionVisibility;

    // 0xd is 0x1|0x4|0x8 and 0xe is 0x2|0x4|0x8. A loading-flag change (0x1) therefore recomputes
    // only the email error state, and a button-flag change (0x2) recomputes only the password one.
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xdL) != 0) {
        LiveData<Boolean> viewModelLoadingFlagLive = null;
        if (viewModel != null) {
          viewModelLoadingFlagLive = viewModel.getLoadingFlagLive();
        }
        // Registering again on each pass moves the observer to the current view model's LiveData;
        // with a null view model, slot 0 has no LiveData to watch.
        updateLiveDataRegistration(0, viewModelLoadingFlagLive);
        // safeUnbox turns a null value, or a missing LiveData, into false.
        emailErrorEnabled = ViewDataBinding.safeUnbox(
            viewModelLoadingFlagLive != null ? viewModelLoadingFlagLive.getValue() : null);
      } else {
        emailErrorEnabled = false;
      }
      if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
        boolean viewModelIsCheckout = viewModel.isCheckout();
        // shown at checkout when guest checkout is switched off for the current key prefix
        if (!viewModelIsCheckout) {
          guestUnavailableVisibility = View.GONE;
        } else {
          RemoteConfigHelper remoteConfigHelper = viewModel.remoteConfigHelper;
          // Example: a country code of GB gives the key GB_allow_guest_checkout. If remote config
          // returns false, the unavailable notice becomes VISIBLE; otherwise it becomes INVISIBLE
          // and still keeps its space in the layout.
          String key = remoteConfigHelper.getCountryCode().concat("_allow_guest_checkout");
          guestUnavailableVisibility = !remoteConfigHelper.getFirebaseRemoteConfig().getBoolean(key) ? View.VISIBLE : View.INVISIBLE;
        }
        // The checkout and login states are opposites: at checkout the checkout group shows and
        // login is GONE, and the reverse holds otherwise.
        checkoutVisibility = viewModelIsCheckout ? View.VISIBLE : View.GONE;
        loginVisibility = viewModelIsCheckout ? View.GONE : View.VISIBLE;
        // shown at checkout when guest checkout is allowed
        if (!viewModelIsCheckout) {
          guestDescriptionVisibility = View.GONE;
        } else {
          RemoteConfigHelper remoteConfigHelper = viewModel.remoteConfigHelper;
          String key = remoteConfigHelper.getCountryCode().concat("_allow_guest_checkout");
          // This reads the same key as above, so at checkout one of the guest description and
          // guest-unavailable groups is VISIBLE and the other INVISIBLE.
          guestDescriptionVisibility = remoteConfigHelper.getFirebaseRemoteConfig().getBoolean(key) ? View.VISIBLE : View.INVISIBLE;
        }
      } else {
        // Without a view model all four values stay 0, which equals View.VISIBLE, so every group
        // is shown.
        guestUnavailableVisibility = 0;
        checkoutVisibility = 0;
        loginVisibility = 0;
        guestDescriptionVisibility = 0;
      }
      if ((dirtyFlags & 0xeL) != 0) {
        LiveData<Boolean> viewModelButtonEnabledFlagLive = null;
        if (viewModel != null) {
          viewModelButtonEnabledFlagLive = viewModel.getButtonEnabledFlagLive();
        }
        updateLiveDataRegistration(1, viewModelButtonEnabledFlagLive);
        passwordErrorEnabled = ViewDataBinding.safeUnbox(
            viewModelButtonEnabledFlagLive != null ? viewModelButtonEnabledFlagLive.getValue() : null);
      } else {
        passwordErrorEnabled = false;
      }
    } else {
      // These defaults are never applied, because every setter below is guarded by a mask that is
      // zero in this branch.
      guestUnavailableVisibility = 0;
      guestDescriptionVisibility = 0;
      loginVisibility = 0;
      emailErrorEnabled = false;
      checkoutVisibility = 0;
      passwordErrorEnabled = false;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.loginGroup.setVisibility(loginVisibility);
      this.checkoutGroup.setVisibility(checkoutVisibility);
      this.guestUnavailableGroup.setVisibility(guestUnavailableVisibility);
      this.guestDescriptionGroup.setVisibility(guestDescriptionVisibility);
      // createAccountGroup shares loginVisibility, so it is hidden at checkout along with the
      // login group.
      this.createAccountGroup.setVisibility(loginVisibility);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // This runs only on a full invalidation, so the click listener and the setAsciiFilter call
      // are applied once per invalidateAll rather than on every state change.
      this.forgotPasswordButton.setOnClickListener(mForgotPasswordCallback);
      com.alvolio.util.BindingAdapters.setAsciiFilter(this.loginEmail, true);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.loginEmailLayout.setErrorEnabled(emailErrorEnabled);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.loginPasswordLayout.setErrorEnabled(passwordErrorEnabled);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
      // sourceId is not checked; the single callback, created with id 1, leads here. A null view
      // model makes the click do nothing.
      LoginViewModel viewModel = mViewModel;
      if (viewModel != null) {
          boolean isCheckout = viewModel.isCheckout();
          FirebaseAnalyticsUtil analytics = viewModel.analytics;
          // The event name reflects the context: checkout delivery, checkout pickup, or plain
          // login.
          if (isCheckout) {
              if (viewModel.orderHelper.isDelivery()) {
                  analytics.logEvent("tap_GSTLOG_DL_ForgotPassword");
              } else {
                  analytics.logEvent("tap_GSTLOG_PU_ForgotPassword");
              }
          } else {
              analytics.logEvent("tap_LOGIN_ForgotPassword");
          }
          viewModel.navigationEvent.setValue(new ConsumableEvent<>(AccountNavigationAction.ForgotPassword.INSTANCE));
      }
  }
}

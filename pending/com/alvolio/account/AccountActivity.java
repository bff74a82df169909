/*
 * Hosts the login and account screens in account_frame. On create, a logged-in session gets
 * account info; otherwise the newAccount intent extra chooses between the new-account form and the
 * login form. Fragments call back through the contract callbacks to switch screens, show dialogs,
 * reset a password or leave for MainActivity. The AccountManager session drives most branches, so
 * session must be non-null before onCreate runs.
 */
package com.alvolio.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.crashlytics.android.Crashlytics;
import com.alvolio.base.BaseActivity;
import com.alvolio.MainActivity;
import com.alvolio.R;
import app.databinding.AccountBinding;
import com.alvolio.util.AccountManager;
import com.alvolio.util.ActionBarUtils;
import com.alvolio.util.ScreenTracker;
import com.alvolio.views.DialogHost;
import com.alvolio.views.SplashCallbacks;
import com.alvolio.webservice.LceObserver;
import com.alvolio.webservice.LceResponse;
import com.alvolio.webservice.PasswordInquiry;

import io.reactivex.disposables.Disposable;

import java.util.Objects;

/**
 * Handles login.
 */
public class AccountActivity extends BaseActivity implements b.a.a.d_2,
    AccountContract.Callbacks, DialogHost, SplashCallbacks {
  /**
   * Returned unchanged by i_().
   */
  public b.a.d_2<Fragment> fragmentInjector;
  public AccountManager session;
  public AccountPreferences accountPreferences;
  public AccountValidator accountValidator;
  public SignInHelper signInHelper;
  public ProfileHelper profileHelper;
  public AccountTracker accountTracker;
  public OrderHistoryFragment orderHistoryFragment;
  public AccountBinding binding;
  /**
   * Last address submitted for a password reset, copied into the login form's email field.
   */
  private String email;
  /**
   * The fragment fields below cache instances so repeated navigation reuses them instead of
   * building new ones.
   */
  private LoginFragment loginFragment;
  private ForgotPasswordDialog forgotFragment;
  private AccountInfoFragment accountInfoFragment;
  private StoreFragment newAccountFragment;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ScreenTracker.logScreenView(this, "AccountActivity");

    binding = DataBindingUtil.setContentView(this, R.layout.activity_account);

    setSupportActionBar(binding.toolbarLayout.toolbar);
    ActionBarUtils.setUp(getSupportActionBar());

    // A logged-in session skips login and shows account info; the top back-stack entry is popped
    // before the replace so the new screen doesn't sit behind an old one.
    if (session.isLoggedIn()) {
      binding.toolbarLayout.setTitle(getString(R.string.my_account));
      if (accountInfoFragment == null) {
        accountInfoFragment = new AccountInfoFragment();
      }

      final FragmentManager fm = getSupportFragmentManager();
      fm.popBackStack();
      fm.beginTransaction().replace(R.id.account_frame, accountInfoFragment).commit();

      ScreenTracker.logEvent(this, "AccountActivity", "Account Info");
    } else {
      final Intent i = getIntent();
      // The extra defaults to false, so an intent without it opens login.
      if (i.getBooleanExtra("newAccount", false)) {
        showNewAccount();
      } else {
        showLogin();
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();
    Crashlytics.setString("ScreenName", AccountActivity.class.getName());
  }

  /**
   * Leaving the post-login screen marks it skipped and clears its pending and requested flags;
   * leaving the new-account form finishes the activity. The title is reset to my account before
   * the default back handling runs.
   */
  @Override
  public void onBackPressed() {
    for (final Fragment f : getSupportFragmentManager().getFragments()) {
      if (f != null && f instanceof PostLoginFragment) {
        session.setPostLoginSkipped(true);
        session.setPostLoginPending(false);
        session.setPostLoginRequested(false);
      }
      if (f != null && f instanceof StoreFragment) {
        finish();
      }
    }
    binding.toolbarLayout.setTitle(getString(R.string.my_account));
    super.onBackPressed();
  }

  @Override
  public final b.a.b_2<Fragment> i_() {
    return fragmentInjector;
  }

  /**
   * Unlike the other swaps here, this one adds a back-stack entry, so back returns to the previous
   * screen; the tag lets later lookups find the fragment after recreation.
   */
  public final void replaceFragment(final Fragment frag, final String tag) {
    getSupportFragmentManager().beginTransaction().replace(R.id.account_frame, frag, tag)
        .addToBackStack(null)
        .commit();
  }

  @Override
  public final void goToMain() {
    goToMainActivity();
  }

  /**
   * A missing cache, as after recreation, is first filled from the manager by StoreFragment.TAG,
   * and a new form is built only when none is registered.
   */
  public final void showNewAccount() {
    if (newAccountFragment == null) {
      final Fragment frag = getSupportFragmentManager().findFragmentByTag(StoreFragment.TAG);
      newAccountFragment = frag == null ? new StoreFragment() : (StoreFragment) frag;
    }

    replaceFragment(newAccountFragment, StoreFragment.TAG);
    binding.toolbarLayout.setTitle(getString(R.string.account_new_create));
    ScreenTracker.logEvent(this, "AccountActivity", "Login > New Account");
  }

  /**
   * A cached form with no context is not attached, so the instance registered under the tag
   * replaces it before update is called; with no cached form nothing happens.
   */
  @Override
  public final void updateNewAccountFragment() {
    if (newAccountFragment != null) {
      if (newAccountFragment.getContext() == null) {
        final Fragment frag = getSupportFragmentManager().findFragmentByTag(StoreFragment.TAG);
        if (frag != null) {
          newAccountFragment = (StoreFragment) frag;
        }
      }
      newAccountFragment.update();
    }
  }

  /**
   * Routes the dialog through the new-account form's dialogDelegate; if the form or its delegate
   * is absent the request is dropped.
   */
  @Override
  public final void showDialog(final int title, final int integers,
      final String messageStr, final String posLabel,
      final String negLabel) {
    if (newAccountFragment != null && newAccountFragment.dialogDelegate != null) {
      newAccountFragment.dialogDelegate.show(title, integers, messageStr, posLabel, negLabel);
    }
  }

  /**
   * When the session asks for the post-login step, hides the keyboard and swaps in
   * PostLoginFragment without a back-stack entry; otherwise goes to MainActivity.
   */
  final void showAccountDetails() {
    if (session.shouldShowPostLogin()) {
      // Hiding the keyboard is best effort: any exception is logged to Crashlytics and the screen
      // change still goes ahead.
      try {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
            .hideSoftInputFromWindow(binding.getRoot().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
      } catch (final Exception e) {
        Crashlytics.logException(e);
      }

      final Fragment fragment = PostLoginFragment.newInstance(this);
      final FragmentManager fm = getSupportFragmentManager();
      fm.popBackStack();
      fm.beginTransaction().replace(R.id.account_frame, fragment).commit();
    } else {
      goToMainActivity();
    }
  }

  final void showLogin() {
    // A session that is already logged in is handed to handleExistingLogin and sent to
    // MainActivity instead of showing the form.
    if (!session.isLoggedIn()) {
      if (loginFragment == null) {
        loginFragment = new LoginFragment();
      }

      final FragmentManager fm = getSupportFragmentManager();
      fm.popBackStack();
      fm.beginTransaction().replace(R.id.account_frame, loginFragment, LoginFragment.TAG).commit();
      binding.toolbarLayout.setTitle(getString(R.string.login));
      ScreenTracker.logEvent(this, "AccountActivity", "Login");
    } else {
      session.handleExistingLogin();
      goToMainActivity();
    }
  }

  /**
   * CLEAR_TOP removes activities above an existing MainActivity in the task, and finish() removes
   * this one so back doesn't return here.
   */
  private void goToMainActivity() {
    startActivity(new Intent(AccountActivity.this, MainActivity.class).setFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP));
    finish();
  }

  /**
   * A valid address must be non-empty and match the platform email pattern; an invalid one keeps
   * the dialog open with an error. A valid one starts the reset request, subscribes
   * PasswordObserver, closes the dialog, fills the login email with focus on the password, and
   * shows a confirmation without waiting for the response.
   */
  @Override
  public final void onForgotPasswordSubmitted(final String emailAddress) {
    email = emailAddress;

    // Looks up the dialog by the forgot tag in the login fragment's manager, so loginFragment must
    // exist and be attached; requireNonNull throws on a null manager.
    forgotFragment = (ForgotPasswordDialog) Objects.requireNonNull(loginFragment.getFragmentManager())
        .findFragmentByTag("forgot");

    // Clears any earlier error first, so a retry with a good address doesn't keep the old message.
    forgotFragment.clearError();
    boolean valid = false;
    if (!TextUtils.isEmpty(emailAddress) && Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
      valid = true;
    } else {
      forgotFragment.showInvalidEmailError();
    }
    if (valid) {
      PasswordInquiry.apiCall(emailAddress, this);
      PasswordInquiry.resubscribe(new PasswordObserver());
      forgotFragment.dismiss();
      loginFragment.binding.emailField.setText(email);
      loginFragment.binding.passwordField.requestFocus();
      new AlertDialog.Builder(this).setTitle(R.string.account_reset_password)
          .setMessage(R.string.account_reset_password_success)
          .setPositiveButton(android.R.string.ok, null)
          .setCancelable(false)
          .show();
    }
  }

  /**
   * Observes the reset request as an LceObserver bound to this activity; its overrides only
   * delegate to the parent, and cleanup does nothing.
   */
  final class PasswordObserver extends LceObserver<LceResponse> {

    PasswordObserver() {
      super(AccountActivity.this);
    }

    @Override
    public final void onComplete() {
      super.onComplete();
    }

    @Override
    public final void cleanup() {

    }

    @Override
    public final void onSubscribe(final Disposable d) {
      super.onSubscribe(d);
    }

  }

}

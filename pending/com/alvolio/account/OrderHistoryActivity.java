/*
 * Shows the order history of a logged-in user in one frame under a toolbar whose Up arrow works
 * like Back. onCreate logs the screen view, binds the layout, sets up the action bar and, only
 * when the session is logged in, puts a history fragment into the frame. i_ returns the
 * fragmentInjector field, and onStart records the screen name for crash reports.
 */
package com.alvolio.account;

import timber.log.Timber;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.crashlytics.android.Crashlytics;
import com.alvolio.base.BaseActivity;
import com.alvolio.R;
import app.databinding.OrderHistoryBinding;
import com.alvolio.util.AccountManager;
import com.alvolio.util.ActionBarUtils;
import com.alvolio.util.ScreenTracker;

/**
 * Displays the order history.
 */
public class OrderHistoryActivity extends BaseActivity implements b.a.a.d_2 {
  public b.a.d_2<Fragment> fragmentInjector;
  /**
   * Must be set before onCreate runs, because onCreate reads it.
   */
  public AccountManager session;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ScreenTracker.logScreenView(this, "OrderHistoryActivity");

    final OrderHistoryBinding binding = DataBindingUtil.setContentView(this,
            R.layout.activity_order_history);

    setSupportActionBar(binding.toolbar);
    ActionBarUtils.setUp(getSupportActionBar());

    // Only logged-in users get the history fragment. Otherwise the frame stays empty.
    if (session.isLoggedIn()) {
      // A new fragment is built on every onCreate, with no lookup of one the manager may have
      // restored.
      final Fragment fragment = new OrderHistoryFragment();
      final FragmentManager fm = getSupportFragmentManager();
      // Pop before replace so the history fragment is the frame's root.
      fm.popBackStack();
      fm.beginTransaction().replace(R.id.order_history_frame, fragment).commit();
    } else {
      Timber.d("not logged in");
    }

  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    // The toolbar Up arrow acts exactly like Back.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final b.a.b_2<Fragment> i_() {
    return fragmentInjector;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, so the crash reports carry this screen's class name.
    Crashlytics.setString("ScreenName", OrderHistoryActivity.class.getName());
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

}

/*
 * Shows the about screen. On create it logs a screen view, inflates the data-bound layout, makes
 * its toolbar the action bar and places an AboutFragment in about_frame. The toolbar's home button
 * acts as back, and each start reports the class name as the screen name.
 */
package com.alvolio.about;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alvolio.base.BaseActivity;
import com.alvolio.R;
import com.alvolio.databinding.AboutBinding;
import com.alvolio.util.ActionBarUtils;
import com.alvolio.util.AnalyticsLogger;
import com.alvolio.util.ScreenTracker;

/**
 * Displays info about the app.
 */
public final class AboutActivity extends BaseActivity {
  private AboutBinding binding;

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ScreenTracker.logScreenView(this, "AboutActivity");

    binding = DataBindingUtil.setContentView(this, R.layout.activity_about);

    setSupportActionBar(binding.toolbar);
    ActionBarUtils.setUp(getSupportActionBar());

    // Reuses a fragment the manager already holds in about_frame, such as one restored after
    // recreation, instead of building a second instance.
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.about_frame);
    if (fragment == null) {
      fragment = new AboutFragment();
    }

    final FragmentManager fm = getSupportFragmentManager();
    // Pops the top back-stack entry, if any, before the replacement is committed, so the container
    // holds just this fragment.
    fm.popBackStack();
    fm.beginTransaction().replace(R.id.about_frame, fragment).commit();
  }

  @Override
  public final boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onStart() {
    super.onStart();
    AnalyticsLogger.setScreenName(AboutActivity.class.getName());
  }

}

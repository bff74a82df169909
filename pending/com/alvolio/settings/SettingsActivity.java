/*
 * Hosts the settings screen. On creation it records the screen view, binds the layout, makes the
 * toolbar the action bar and puts a SettingsFragment in the settings frame. The toolbar's home
 * button acts as Back, and each start tags crash reports with this class's name.
 */
package com.alvolio.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import b.a.a.d_2;

import com.alvolio.base.BaseActivity;
import com.alvolio.R;
import com.alvolio.databinding.ActivitySettingsBinding;
import com.alvolio.util.ActionBarUtils;
import com.alvolio.util.ScreenTracker;

public class SettingsActivity extends BaseActivity implements d_2 {

    public b.a.d_2<Fragment> fragmentInjector;

    private SettingsFragment settingsFragment;

    /**
     * fragmentInjector is public and this class never assigns it, so this returns whatever was set
     * on it from outside, or null.
     */
    @Override public final b.a.b_2<Fragment> i_() {
        return this.fragmentInjector;
    }

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ScreenTracker.trackScreen(this, "SettingsActivity");

        ActivitySettingsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        setSupportActionBar(binding.toolbar);
        ActionBarUtils.setupActionBar(getSupportActionBar());

        if (settingsFragment == null) {
            settingsFragment = new SettingsFragment();
        }
        FragmentManager fragManager = getSupportFragmentManager();
        // The top back-stack entry is popped before the frame's fragment is replaced. The replace
        // is not added to the back stack, so Back closes the activity rather than removing the
        // settings fragment.
        fragManager.popBackStack();
        fragManager.beginTransaction().replace(R.id.settings_frame, settingsFragment).commit();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override public void onStart() {
        super.onStart();
        com.crashlytics.android.Crashlytics.setString("ScreenName", SettingsActivity.class.getName());
    }
}

/*
 * Shows one menu item: onCreate inflates the data-bound layout, places a new MenuItemFragment in
 * the fragment container, sets the toolbar as the action bar with a back button, and reports a
 * view of the item passed in the launching intent. The home button triggers back handling, and
 * onStart tags crash reports with this screen's class name.
 */
package com.alvolio.menu;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.crashlytics.android.Crashlytics;
import com.alvolio.base.BaseActivity;
import com.alvolio.R;
import app.databinding.MenuItemBinding;
import com.alvolio.util.ActionBarUtils;
import com.alvolio.util.ScreenTracker;
import com.alvolio.webservice.json.MenuItem;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class MenuItemActivity extends BaseActivity implements HasSupportFragmentInjector {

    @Inject
    public DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    @Override
    public final AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenTracker.trackScreen(this, "MenuItemActivity");
        MenuItemBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_menu_item);

        // A fresh fragment is created on every onCreate; replace keeps only one in the container
        // even when a restored copy is already there.
        Fragment menuItemFragment = new MenuItemFragment();
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction().replace(R.id.menu_item_fragment, menuItemFragment).commit();

        setSupportActionBar(binding.toolbar);
        ActionBarUtils.setupBackButton(getSupportActionBar());

        // The launching intent must carry the "menu_item" parcelable, since its MenuItemCode is
        // read directly for the item-view report.
        MenuItem menuItem = getIntent().getParcelableExtra("menu_item");
        ScreenTracker.trackItemView(this, "MenuItem", menuItem.MenuItemCode);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        Crashlytics.setString("ScreenName", MenuItemActivity.class.getName());
    }
}

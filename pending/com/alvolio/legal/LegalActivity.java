/*
 * Hosts the legal screen: onCreate records the screen, inflates the data-bound layout, installs
 * its toolbar as the action bar with a back button and puts a LegalFragment into the legal frame.
 * The toolbar's home item is routed to the normal back handling, and each onStart logs the screen
 * to analytics. Fragments attached to this activity get their dependencies from the injected
 * dispatching injector.
 */
package com.alvolio.legal;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alvolio.base.BaseActivity;
import com.alvolio.R;
import com.alvolio.databinding.LegalActivityBinding;
import com.alvolio.util.ActionBarUtils;
import com.alvolio.util.AnalyticsLogger;
import com.alvolio.util.ScreenTracker;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public final class LegalActivity extends BaseActivity implements HasSupportFragmentInjector {
    private LegalActivityBinding binding;

    @Inject
    public DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    @Override
    public final AndroidInjector supportFragmentInjector() {
        return this.dispatchingAndroidInjector;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScreenTracker.trackScreen(this, "LegalActivity");
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_legal);
        this.binding = (LegalActivityBinding) contentView;
        LegalActivityBinding legalActivityBinding = this.binding;
        setSupportActionBar(legalActivityBinding.toolbar);
        ActionBarUtils.setupBackButton(getSupportActionBar());
        // After a recreation the fragment manager has already restored the fragment in the frame,
        // so that instance is reused and only a first launch builds a new LegalFragment.
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.legal_frame);
        if (findFragmentById == null) {
            findFragmentById = new LegalFragment();
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The pop is queued rather than run at once; it drops the top back-stack entry, if there
        // is one, before the replace below takes effect.
        supportFragmentManager.popBackStack();
        supportFragmentManager.beginTransaction().replace(R.id.legal_frame, findFragmentById).commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsLogger.logScreen("LegalActivity");
    }
}

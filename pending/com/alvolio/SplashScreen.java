/*
 * Runs the splash screen that MainActivity starts for a result, and lets the user choose a country
 * and locale. On creation it binds the layout, passes the overlay and video views to the base
 * class, and logs the app-open event and screen parameters. checkCountrySelected shows a country
 * dialog and sets init_data while no country is stored. setLocale switches the locale, flags
 * MainActivity to recreate and shows the landing fragment; onSplashFinished removes that fragment
 * and restarts the video.
 */
package com.alvolio;

import android.os.Bundle;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvolio.databinding.ActivitySplashBinding;
import com.alvolio.util.AppSession;
import com.alvolio.util.DeviceInfo2;
import com.alvolio.util.ScreenTracker;
import com.alvolio.util.helpers.AnalyticsHelper;
import com.alvolio.views.CountrySelectionDialog;
import com.alvolio.views.LandingFragment;
import com.alvolio.views.SplashBaseActivity;
import com.alvolio.views.SplashCallbacks;

import java.util.Locale;

import javax.inject.Inject;

public class SplashScreen extends SplashBaseActivity implements SplashCallbacks
{
	@Inject
	public AppSession appSession;
	@Inject
	public AnalyticsHelper preferences;
	private FragmentManager fragmentManager;
	private ActivitySplashBinding binding;
	private CountrySelectionDialog countryDialog;
	private LandingFragment landingFragment;


	@Override
	public final void onSplashCreate()
	{
		b.a.a_2.a(this);

		Crashlytics.setString("ScreenName", SplashScreen.class.getName());
		binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
		// These base-class fields are assigned from the binding.
		overlay = binding.splashOverlay;
		videoView = binding.splashVideo;
		fragmentManager = getSupportFragmentManager();
		Bundle bundle = new Bundle();
		bundle.putString("origin", "App Main Activity");
		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
		firebaseAnalytics.logEvent("app_open", bundle);

		ScreenTracker.setParameter(this, "lceparam_culturecode", DeviceInfo2.cultureCode);
		ScreenTracker.setParameter(this, "lceparam_build", "6.14");

		ScreenTracker.setParameter(this, "userAllowedPush",
			NotificationManagerCompat.from(this).areNotificationsEnabled() ? "Yes" : "No");
	}

	@Override
	public final void forwardResult(int splashType, int tosLabel, String splashUrl, String tosUrl, String ppUrl)
	{
		appSession.setLegalDocuments(splashType, tosLabel, splashUrl, tosUrl, ppUrl);
	}

	public final void setLocale(String language)
	{
		AppConfig.getInstance();
		Locale locale = AppConfig.getCurrentLocale();
		// Keeps the current language and replaces only the country. For example, current language
		// fr with country CA gives fr-CA if that locale is supported, otherwise en-CA.
		Locale newLocale = new Locale(locale.getLanguage(), language);
		AppConfig.getInstance();

		if(AppConfig.isSupportedLocale(newLocale))
		{
			AppConfig.getInstance().changeLocale(this, locale.getLanguage(), language);
		}

		else
		{
			AppConfig.getInstance().changeLocale(this, "en", language);
		}

		AppConfig.getInstance();
		AppConfig.applyLocale(getApplicationContext());
		// MainActivity.recreateIfLocaleChanged reads and clears this flag.
		preferences.putBoolean("locale_changed", true);

		if(landingFragment == null)
		{
			landingFragment = new LandingFragment();
		}

		binding.splashContent.setVisibility(View.GONE);
		fragmentManager.popBackStack();
		fragmentManager.beginTransaction()
			.replace(R.id.splash_holder, landingFragment)
			.commitAllowingStateLoss();
	}

	@Override
	public final String getVideoUri()
	{
		return getString(R.string.format_resource_uri, getPackageName(), R.raw.splash);
	}

	@Override
	public void onBackPressed()
	{
	}

	@Override
	public final boolean checkCountrySelected()
	{
		if(!appSession.isCountrySelected())
		{
			preferences.putBoolean("init_data", true);

			// The dialog is created and shown once; later calls while no country is chosen just
			// return false.
			if(countryDialog == null)
			{
				countryDialog = new CountrySelectionDialog();
				countryDialog.show(getSupportFragmentManager(), "country");
			}

			return false;
		}

		binding.splashVideo.setBackground(null);
		return true;
	}

	@Override
	public final void onSplashFinished()
	{
		appSession.preferences.putBoolean("TosPp", true);

		binding.splashVideo.setVideoPath(getString(R.string.format_resource_uri, getPackageName(), R.raw.splash));
		// Removes the landingFragment that setLocale created.
		fragmentManager.beginTransaction().remove(landingFragment).commitAllowingStateLoss();
		binding.splashContent.setVisibility(View.VISIBLE);
		binding.splashVideo.setBackground(null);
		startSplashVideo();
	}
}

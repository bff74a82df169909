package com.alvolio.base;

import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import analytics.FirebaseAnalyticsUtil;
import app.device.NetworkLiveData;
import app.factory.AppMarketplace;
import app.prefs.PreferenceStore;
import app.ralrelio.RalreLio;
import com.alvolio.util.AppDiagnostics;

/**
 * Base of the app's activities: the screen size that layouts and analytics read.
 */
public abstract class BaseActivity extends AppCompatActivity {

    // Set by the activity injectors (app.injection2) before onCreate.
    public NetworkLiveData connectivityHelper;
    public PreferenceStore sharedPreferencesHelper;
    public AppMarketplace appMarketplace;
    public FirebaseAnalyticsUtil firebaseAnalyticsUtil;
    public RalreLio ralreLio;
    public AppDiagnostics flipFoldUtil;

    /** Height of the display in pixels. */
    public int getDeviceHeight() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** Width of the display in pixels. */
    public int getDeviceWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}

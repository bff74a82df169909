package com.alvolio.base;

import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import app.device.NetworkLiveData;
import app.factory.AppMarketplace;
import app.prefs.PreferenceStore;

/**
 * Base of the app's activities: the screen size that layouts and analytics read.
 */
public abstract class BaseActivity extends AppCompatActivity {

    // Set by the activity injectors (app.injection2) before onCreate.
    public NetworkLiveData connectivityHelper;
    public PreferenceStore sharedPreferencesHelper;
    public AppMarketplace appMarketplace;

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

package com.alvolio.base;

import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: the screen size that layouts and analytics read.
 */
public abstract class BaseActivity extends AppCompatActivity {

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

package com.google.android.gms.internal.measurement;

import android.app.Activity;

import dagger.android.AndroidInjection;

/**
 * The app's own helper that the activities call first in onCreate: it injects the activity's
 * members through the application's activity injector.
 */
public final class a1_2 {
    private a1_2() {
    }

    public static void c(Activity activity) {
        AndroidInjection.inject(activity);
    }
}

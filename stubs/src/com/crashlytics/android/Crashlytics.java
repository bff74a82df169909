/* Stand-in for the legacy Crashlytics API (com.crashlytics.android; not served by the registry): hands on to the served Firebase Crashlytics. */
package com.crashlytics.android;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class Crashlytics {
    private static final Crashlytics INSTANCE = new Crashlytics();

    /** The kit that holds the custom keys. */
    public final Core core = new Core();

    private Crashlytics() {
    }

    public static Crashlytics getInstance() {
        return INSTANCE;
    }

    public static final class Core {
        public void setCustomKey(String key, String value) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value);
        }
    }

    public static void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void setString(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }
}

/* Stand-in for the legacy Crashlytics API (com.crashlytics.android; not served by the registry), under the short name the app calls: a records an exception. */
package com.crashlytics.android;

public final class a_2 {
    private a_2() {
    }

    public static void a(Throwable throwable) {
        Crashlytics.logException(throwable);
    }
}

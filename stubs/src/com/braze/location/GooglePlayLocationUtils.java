/* Stand-in for the Braze location module (com.braze.location; not served by the registry): c logs a failed location request. */
package com.braze.location;

import android.util.Log;

public final class GooglePlayLocationUtils {
    private GooglePlayLocationUtils() {
    }

    public static void c(Exception e) {
        Log.w("GooglePlayLocationUtils", "Location request failed", e);
    }
}

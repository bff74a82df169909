/*
 * Sets a fixed force-dark mode of 2 on the given web settings.
 */
package androidx.compose.ui.graphics;

import android.webkit.WebSettings;

public final class e {
    public static void e(WebSettings webSettings) {
        webSettings.setForceDark(2);
    }
}

/*
 * Stops the system from forcing dark rendering on the given view.
 */
package androidx.compose.ui.graphics;

import android.view.View;

public final class a_2 {
    public static void g(View view) {
        view.setForceDarkAllowed(false);
    }
}

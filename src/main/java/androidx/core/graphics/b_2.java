package androidx.core.graphics;

import android.view.View;
import androidx.annotation.RequiresApi;

public final class b_2 {
    /**
     * Marks the view, a screen's title, as a heading for accessibility services.
     */
    @RequiresApi(28)
    public static void d(View view) {
        view.setAccessibilityHeading(true);
    }
}

package androidx.core.os;

import android.view.View;
import androidx.annotation.RequiresApi;

public final class a_2 {
    /**
     * Marks the view, a screen's title, as a heading for accessibility services.
     */
    @RequiresApi(28)
    public static void b(View view) {
        androidx.core.graphics.b_2.d(view);
    }
}

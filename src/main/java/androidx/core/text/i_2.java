package androidx.core.text;

import android.graphics.Typeface;
import androidx.annotation.RequiresApi;

public final class i_2 {
    /**
     * The family at medium weight (500), upright; older versions fall back to bold instead.
     */
    @RequiresApi(28)
    public static Typeface a(Typeface family) {
        return Typeface.create(family, 500, false);
    }
}

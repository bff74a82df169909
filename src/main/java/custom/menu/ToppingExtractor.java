/*
 * Reads the CustomTopping stored under "extra_topping" in a Bundle, or null if there is none.
 */
package custom.menu;

import android.os.Bundle;

import com.alvolio.custom.CustomTopping;

public final class ToppingExtractor {

    public static Object getExtraTopping(Bundle bundle) {
        return bundle.getParcelable("extra_topping", CustomTopping.class);
    }
}

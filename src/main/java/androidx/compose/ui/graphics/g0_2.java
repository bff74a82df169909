/*
 * Casts an object to OutcomeReceiver, throwing ClassCastException for other types.
 */
package androidx.compose.ui.graphics;

import android.os.OutcomeReceiver;

public final class g0_2 {
    public static OutcomeReceiver b(Object r) {
        return (OutcomeReceiver) r;
    }
}

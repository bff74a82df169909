/*
 * Adapts a Function1 to DoubleUnaryOperator, so each double is passed through
 * ColorSpaceVerificationHelper.a together with the stored function.
 */
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import functions.Function1;

public final class d0_2 implements DoubleUnaryOperator {
    public final Function1 a;

    public d0_2(Function1 function1) {
        this.a = function1;
    }

    @Override
    public final double applyAsDouble(double d) {
        return ColorSpaceVerificationHelper.a(this.a, d);
    }
}

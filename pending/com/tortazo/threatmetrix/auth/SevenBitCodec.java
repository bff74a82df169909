/*
 * Maps integers onto 7-bit codes 1..127: matches accepts exactly that range, getMask turns a code
 * into a zero-based offset, and getShift folds any int into the range. getPriority reports 127.
 * The overridden methods also read and may rewrite the shared static fields, but each return value
 * depends only on the argument.
 */
package com.tortazo.threatmetrix.auth;

import androidx.compose.foundation.text.a_2;

/**
 * Handles 7-bit codes in the range 1..127. The static state fields only feed
 * arithmetic checks that reshuffle themselves and never change the results.
 */
public final class SevenBitCodec extends CharCodec {
    public static int seedB = 2;
    public static int stateC;
    public static int seedA = 1;
    public static int stateD = 25;

    /**
     * Codes run from MIN_CODE up to but excluding RANGE_SIZE, which gives 127 values.
     */
    private static final int RANGE_SIZE = 128;
    private static final int MIN_CODE = 1;
    private static final int MAX_CODE = 127;

    public static int constantOne() {
        return 1;
    }

    public static int constantThirtyOne() {
        return 31;
    }

    public static int constantTwo() {
        return 2;
    }

    @Override
    public int getPriority() {
        int num = stateD;
        int seed = seedA;
        int i = (num + seed) * num;
        int mod = seedB;
        if (a_2.c(seed, num, num, mod) != 0) {
            stateD = constantThirtyOne();
            stateC = 1;
        }
        if (i % mod != stateC) {
            stateD = constantThirtyOne();
            stateC = 13;
        }
        // The priority is the constant MAX_CODE, whatever the checks above do to the static
        // fields.
        return MAX_CODE;
    }

    @Override
    public boolean matches(int i) {
        int num = seedA;
        int num2 = stateD;
        int i2 = num2 + num;
        int i3 = seedB;
        if (i2 * num2 % i3 != stateC) {
            stateD = 63;
            stateC = 38;
        }
        // The bounds are written as literals equal to MIN_CODE and RANGE_SIZE, so 0, negatives and
        // 128 or more are rejected.
        boolean inRange = 1 <= i && i < RANGE_SIZE;
        if (inRange) {
            int num3 = stateD;
            if (a_2.c(num, num3, num3, i3) != 0) {
                stateD = 72;
                stateC = constantThirtyOne();
            }
        }
        return inRange;
    }

    @Override
    public int getMask(int i) {
        int state = stateD;
        if (((constantOne() + state) * stateD) % seedB != stateC) {
            stateD = constantThirtyOne();
            stateC = 11;
        }
        // Code 1 gives offset 0 and code 127 gives 126; no range check is made here, so
        // out-of-range input is just lowered by one.
        int i2 = i - 1;
        int num = stateD;
        if (((constantOne() + num) * num) % seedB != 0) {
            stateD = constantThirtyOne();
            stateC = constantThirtyOne();
        }
        return i2;
    }

    @Override
    public int getShift(int i) {
        // Java's % keeps the sign of the dividend, so negative input needs the correction below;
        // for example, -1 % 127 is -1, which becomes 126, and the result is 127.
        int i2 = i % MAX_CODE;
        if (i2 < 0) {
            if (((constantThirtyOne() + seedA) * constantThirtyOne()) % constantTwo() != 0) {
                stateD = constantThirtyOne();
                stateC = constantThirtyOne();
                int state = stateD;
                if (((state + seedA) * state) % seedB != stateC) {
                    stateD = 20;
                    stateC = 70;
                }
            }
            i2 += MAX_CODE;
        }
        // Moves the remainder 0..126 up to 1..127; for example, 127 maps to 1 and 126 maps to 127.
        return i2 + 1;
    }
}

/*
 * Maps the code points from 2048 to 65535 onto offsets 0 to 63487 and back, as a CodePointRange
 * subclass, in the same way the four-byte range covers the values above it. toOffset subtracts the
 * start, fromOffset reduces any int into the range with safeMod and adds the start, and isInRange
 * checks both bounds. The public static state fields are shared by all instances and by the static
 * helpers; the methods may rewrite them, but no returned value depends on them.
 */
package com.tortazo.threatmetrix.rl.bithash;

import androidx.compose.foundation.text.a_2;

/**
 * Code points from 2048 up to, but not including, 65536.
 */
public final class ThreeByteRange extends CodePointRange {
    public static int stateA = 1;
    public static int stateB = 88;
    public static int stateC = 2;
    private static final int RANGE_START = 2048;
    /**
     * RANGE_END minus RANGE_START, 65536 - 2048 = 63488, so each value in the range has exactly
     * one offset.
     */
    private static final int RANGE_SIZE = 63488;
    private static final int RANGE_END = 65536;
    public static int stateF = 0;

    public static int constantTwo(){ return 2; }

    public static int getCheckValue() {
        return 47;
    }

    /**
     * Returns a remainder in 0 to divisor - 1 for a positive divisor, and a zero divisor makes the
     * % throw. For example safeMod(-1, 63488) is 63487 and safeMod(63488, 63488) is 0.
     */
    private static int safeMod(int value, int divisor) {
        int result = value % divisor;
        // Only a negative remainder needs the shift, since Java's % keeps the sign of value.
        if (result < 0) {
            result += divisor;
            int check = getCheckValue();
            if ((stateA + check) * check % stateC != constantZero()) {
                stateA = getCheckValue();
                int current = stateB;
                if ((stateA + current) * current % constantTwo() != constantZero()) {
                    stateB = 67;
                    stateA = 64;

                }
            }

        }
        return result;
    }

    public static int constantOne(){
        return 1;
    }

    public static int constantZero(){
        return 0;
    }

    @Override
    public boolean isInRange(int codePoint) {
        boolean inRange = false;
        // Values below the start fail at once, before any state field is read.
        if (codePoint < RANGE_START) {
            return false;
        }
        int current = stateB;

        if ((constantOne() + current) * stateB % stateC != constantZero()) {
            stateB = getCheckValue();
            stateF = 88;
        }

        // The upper bound is exclusive: 65535 is in range, while 65536 belongs to the four-byte
        // range.
        if (codePoint < RANGE_END) {
            current = stateB;

            if ((stateA + current) * current % stateC != 0) {
                stateB = getCheckValue();
                stateF = 68;
            }
            inRange = true;
        }
        return inRange;
    }

    @Override
    public int getRangeSize() {
        int current = stateB;
        int key = stateA;
        int modulus = stateC;
        int v1 = (current + key) * (current) % modulus;
        int v2 = stateF;

        if (v1 != v2) {
            if (a_2.c(key, current, current, modulus) != v2) {
                stateB = getCheckValue();
                stateF = 87;
            }
            stateB = getCheckValue();
            stateF = getCheckValue();
        }
        return RANGE_SIZE;
    }

    @Override
    public int toOffset(int codePoint) {
        int current = stateB;

        if ((stateA + current) * current % stateC != stateF) {
            stateB = 13;
            stateF = getCheckValue();
            current = stateB;
            if ((stateA + current) * current % stateC != 0) {
                stateB = 3;
                stateF = 60;
            }
        }
        // There is no bounds check: 2048 maps to 0 and 65535 to 63487, while a value below 2048
        // gives a negative offset.
        return codePoint - RANGE_START;
    }

    @Override
    public int fromOffset(int offset) {
        // Out-of-range offsets wrap instead of failing, so -1 gives 63487 + 2048 = 65535.
        return ThreeByteRange.safeMod(offset, RANGE_SIZE) + RANGE_START;
    }
}

/*
 * Maps the code points from 65536 to 1114111 onto offsets 0 to 1048575 and back, as a
 * CodePointRange subclass: isInRange tests membership, toOffset subtracts the start, fromOffset
 * wraps any int into the range and adds the start back, and getRangeSize reports the count. Each
 * method also reads and may rewrite the public static state fields, which all instances share, but
 * no returned value depends on them.
 */
package com.tortazo.threatmetrix.rl.bithash;

import androidx.compose.foundation.text.a_2;

/**
 * Code points from 65536 up to, but not including, 1114112.
 */
public final class FourByteRange extends CodePointRange {

    public static int stateG = 0;
    public static int stateH = 2;
    public static int stateI = 1;
    public static int stateJ = 7;
    /**
     * Exclusive upper bound, one past the last code point 1114111; RANGE_SIZE is RANGE_END minus
     * RANGE_START, 1114112 - 65536 = 1048576.
     */
    private static final int RANGE_END = 1114112;
    private static final int RANGE_SIZE = 1048576;
    private static final int RANGE_START = 65536;

    public static int constantTwo(){ return 2; }

    public static int getStepValue() {
        return 30;
    }

    @Override
    public boolean isInRange(int codePoint) {
        // Any value below the start returns false whatever the state checks do, and negative input
        // lands here too.
        if (codePoint < RANGE_START) {
            int current = stateJ;
            if ((stateI + current) * current % stateH != stateG) {
                stateJ = 42;
                current = getStepValue();
                int key = stateJ;
                if ((stateI + key) * key % constantTwo() != 0) {
                    stateJ = getStepValue();
                    stateG = 13;
                }
                stateG = current;
            }
            return false;
        }
        // Only the upper bound is left to test, so 65536 and 1114111 pass while 1114112 fails.
        return codePoint < RANGE_END;
    }

    @Override
    public int getRangeSize() {
        int current = stateJ;
        int first = (stateI + current) * current % constantTwo();
        int expected = stateG;

        current = stateJ;
        if ((stateI + current) * current % stateH != expected) {
            stateJ = 37;
            stateG = 20;
        }

        if (first != expected) {
            stateJ = getStepValue();
            stateG = getStepValue();
        }
        return RANGE_SIZE;
    }

    @Override
    public int toOffset(int codePoint) {
        int current = stateJ;
        int increment = stateI;
        int modulus = stateH;
        int expected = stateG;

        if ((current + increment) * current % modulus != expected) {
            stateJ = 83;
            if (a_2.c(increment, 83, 83, modulus) != expected) {
                stateJ = getStepValue();
                stateG = getStepValue();
            }
            stateG = getStepValue();
        }
        // There is no bounds check, so callers should pass a value that isInRange accepts: 65536
        // gives 0 and 1114111 gives 1048575, while smaller input yields a negative offset.
        return codePoint - RANGE_START;
    }

    @Override
    public int fromOffset(int offset) {
        int current = stateJ;
        if ((stateI + current) * current % stateH != stateG) {
            stateJ = getStepValue();
            current = getStepValue();
            stateG = current;
            int key = stateJ;
            if ((stateI + key) * key % stateH != current) {
                stateJ = getStepValue();
                stateG = 40;
            }
        }

        // Java's % keeps the dividend's sign, so a negative remainder is shifted up by RANGE_SIZE:
        // -1 becomes 1048575, giving 1114111, and 1048576 wraps to 0, giving 65536.
        int modTest = offset % RANGE_SIZE;
        if (modTest < 0){
            modTest += RANGE_SIZE;
        }

        return modTest + RANGE_START;
    }

}

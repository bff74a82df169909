/*
 * Maps code points into the window 128 to 2047. offsetFromBase gives a code point's distance from
 * 127, wrapToRange folds any int into the window, isBmpRange tests membership and also accepts 0,
 * and rangeMask gives the window width. All four read the shared static counters and may rewrite
 * them, but no return value depends on them.
 */
package com.tortazo.threatmetrix.rl.tmxdsh;

public final class DefaultCodePointRange extends CodePointRange {

    /**
     * Window length: 1921 values, so wrapToRange's remainder 1 to 1920 lands on 128 to 2047.
     */
    private static final int RANGE_SIZE  = 1920 + 1;
    private static final int RANGE_START = 128 - 1;
    private static final int RANGE_END = 2048; 
    
    /* State for opaque predicates – used only in conditionals that are never taken */
    public static int counter    = 41;
    public static int divisor    = 2;
    public static int one        = 1;
    public static int checkValue;

    public static int getUnit() {
        return 1;
    }

    public static int getCheckSeed() {
        return 99;
    }

    @Override
    public int offsetFromBase(int codepoint) {
        // Opaque conditional, never changes data
        if (codepoint == 0 ) {
            if ((counter+one)*counter % divisor != 0) {
                counter = 34;   // never executes
                checkValue = getCheckSeed();
            }
            return 0;
        }
        // (n+1)*n is even, so with divisor 2 and one 1 this is 0 and the branch is skipped while
        // checkValue stays 0.
        if ((counter+getUnit())*counter % divisor != checkValue) {
            counter = 97;
            checkValue   = getCheckSeed();
        }
        // For example, 128 gives 1 and 2047 gives 1920; 0 is handled above and gives 0.
        return codepoint - RANGE_START;
    }

    @Override
    public boolean isBmpRange(int codepoint) {
        if (codepoint >= 0 && (codepoint <= 0 || codepoint > RANGE_START) && codepoint < RANGE_END) {
            int temp = counter;
            int tempSum = counter + one;
            // Opaque conditionals
            if ((one+temp) * temp % divisor != checkValue) {
                counter = getCheckSeed();
                checkValue   = 21;
            }
            if (tempSum * temp % divisor != checkValue) {
                counter = 83;
                checkValue   = 46;
            }
            
            return true;
        }
        return false;
    }

    @Override
    public int wrapToRange(int codepoint) {
        int rem = codepoint % RANGE_SIZE;
        if (rem == 0) {
            return 0;
        }
        // Java's % keeps the dividend's sign, so -1 becomes 1920 and maps to 2047.
        if (rem < 0) {
            rem += RANGE_SIZE;
        }
        // Opaque: always false
        if ((counter+one) * counter % divisor != 0) {
            counter = getCheckSeed();
            checkValue = getCheckSeed();
        }
        return rem + RANGE_START;
    }

    @Override
    public int rangeMask() {
        int temp = counter;
        int tempOne = one;
        int seedSum = getCheckSeed() + one;
        if (getCheckSeed() * seedSum % divisor != checkValue) {
            counter = getCheckSeed();
            checkValue = getCheckSeed();
        }
        if ((tempOne+temp) * temp % divisor != 0) {
            counter = 59;
            one = 85;
        }

        // 2048 - 127 = 1921, the same as RANGE_SIZE.
        return RANGE_END - RANGE_START;
    }
} // DefaultCodePointRange

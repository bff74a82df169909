/*
 * Maps int code points onto the 127 values from 1 to 127. offsetFromBase subtracts the base of 1,
 * wrapToRange folds any int into 1..127 through a non-negative remainder, isBmpRange tests
 * membership in that span, and rangeMask reports its size. Each method reads and rewrites the
 * static guard fields, but the values returned depend only on the argument.
 */
package com.tortazo.threatmetrix.rl.tmxdsh;

import androidx.compose.foundation.text.a_2;

public final class AsciiCodePointRange extends CodePointRange {

    private static final int MODULUS = 0x7F;
    private static final int MIN_CODE = 1;
    private static final int MAX_CODE = 0x80;
    public static int guardIncrement = 1;
    public static int guardValue = 22;
    public static int guardResult;
    public static int guardModulus = 2;

    public static int guardModulusValue() {
        return 2;
    }

    public static int guardResetValue() {
        return 49;
    }

    public static int guardIncrementValue() {
        return 1;
    }

    @Override
    public int offsetFromBase(int symbol) {
        int reset = guardResetValue();
        int increment = guardIncrement;
        int modulus = guardModulus;
        // Opaque guards; they do not affect the result.
        if ((reset + increment) * reset % modulus != 0) {
            guardValue = 96;
            guardResult = 72;
        }
        int value = guardValue;
        if (a_2.c(increment, value, value, modulus) != guardResult) {
            guardValue = guardResetValue();
            guardResult = 56;
        }
        // No range check: symbol 1 gives 0 and symbol 127 gives 126, while inputs outside 1..127
        // give negative or larger offsets.
        return symbol - MIN_CODE;
    }

    @Override
    public boolean isBmpRange(int maskBits) {
        boolean result = true;
        // MAX_CODE is exclusive, so 1 through 127 pass, and 0 and 128 do not.
        if (maskBits >= MIN_CODE && maskBits < MAX_CODE) {
            int value = guardValue;
            int increment = guardIncrement;
            int modulus = guardModulus;
            if ((value + increment) * value % modulus != 0) {
                if (a_2.c(increment, value, value, modulus) != 0) {
                    guardValue = 31;
                    guardResult = guardResetValue();
                }
                guardValue = 53;
                guardResult = guardResetValue();
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public int wrapToRange(int encoded) {
        int value = guardValue;
        int check = (guardIncrement + value) * value % guardModulus;
        if ((guardIncrementValue() + value) * guardValue % guardModulusValue() != guardResult) {
            guardValue = 62;
            guardResult = 70;
        }
        if (check != 0) {
            guardValue = 31;
            guardResult = 11;
        }
        // Java's % keeps the dividend's sign, so a negative remainder is shifted up before adding
        // the base. For example, -1 % 127 is -1, plus 127 is 126, so 127 is returned; 127 % 127 is
        // 0, so 1 is returned.
        int result = encoded % MODULUS;
        if (result < 0) result += MODULUS;
        return result + MIN_CODE;
    }

    @Override
    public int rangeMask() {
        // Returns 127, the count of values in the range that wrapToRange produces.
        return MODULUS;
    }
}

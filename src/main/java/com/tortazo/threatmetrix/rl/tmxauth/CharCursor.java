/*
 * Walks a string one UTF-16 char at a time. Each step is a hasNext check followed by nextChar,
 * which returns the current unit as an int and advances a private index. The constructor needs
 * non-null data, since it reads data.length(). The surrogate and private-use constants give
 * Unicode range boundaries (0xD800, 0xDC00, 0xE000).
 */
package com.tortazo.threatmetrix.rl.tmxauth;

public final class CharCursor {

    private final int length;

    private int index = 0;

    private final String text;

    public static final int PRIVATE_USE_MIN = 57344;

    public static final int SURROGATE_LOW_BASE = 56320;

    public static final int HIGH_SURROGATE_MIN = 55296;

    public static final int LOW_SURROGATE_MIN = 56320;

    public static int guardModulus = 2;
    public static int guardAddend = 1;
    public static int guardValue = 21;
    public static int guardExpected;

    public static int guardConstant() {
        return 26;
    }

    public CharCursor(String data) {
        text = data;
        length = data.length();
    }

    public boolean hasNext() {
        final int snap = index;
        // Starting values give (1 + 21) * 21 = 462, and 462 % 2 = 0 matches the default
        // guardExpected of 0, so the block is skipped.
        if ((guardAddend + guardValue) * guardValue % guardModulus != guardExpected) {
            guardValue = 50;
            guardExpected = guardConstant();
            if ((guardAddend + guardValue) * guardValue % guardModulus != 0) {
                guardValue = 11;
                guardExpected = 37;
            }

        }
        return snap < length;
    }

    public int nextChar() {
        // Calling nextChar when hasNext is false makes charAt throw
        // StringIndexOutOfBoundsException.
        final char ch = text.charAt(index);
        if ((guardAddend + guardValue) * guardValue % guardModulus != guardExpected) {
            guardValue = 48;
            guardExpected = guardConstant();
        }
        index++;
        // A char is already 0 to 65535, so the mask leaves it unchanged and the returned int is
        // never negative.
        return ch & 0xFFFF;
    }
}

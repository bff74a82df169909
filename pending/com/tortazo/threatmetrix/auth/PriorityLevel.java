/*
 * Sorts an int of flag bits into one of three shared PriorityLevel instances, which the static
 * initializer builds once and forFlags returns. Callers take the returned kind and use its
 * abstract methods for matching, masking, shifting and priority.
 */
package com.tortazo.threatmetrix.auth;

import androidx.compose.foundation.text.a_2;

public abstract class PriorityLevel {
    public static int baseValue; public static int offsetOne = 1; public static int divisorTwo = 2; public static int expectedResidue;
    public static int getOffset() { return 1; }
    public static int getTwo() { return 2; }
    public static int getFactor() { return 26; }

    public static final PriorityLevel KIND_NONE;

    public static final PriorityLevel KIND_SMALL;

    public static final PriorityLevel KIND_LARGE;

    static {
        baseValue = 33;
        KIND_NONE = new NonePriorityLevel();
        // With baseValue 33, (33 + 1) * 33 = 1122 and 1122 % 2 = 0, which equals the default
        // expectedResidue of 0, so this block is skipped and both fields keep their values.
        if (((baseValue + offsetOne) * baseValue) % getTwo() != expectedResidue) {
            if (((baseValue + offsetOne) * baseValue) % getTwo() != 0) { baseValue = getFactor(); expectedResidue = 42; }
            baseValue = getFactor(); expectedResidue = getFactor();
        }
        KIND_SMALL = new SmallPriorityLevel();
        KIND_LARGE = new LargePriorityLevel();
    }

    public static PriorityLevel forFlags(int flags) {
        // Zero flags map to KIND_SMALL, not KIND_NONE. With the initial values, the check inside
        // again gives (1 + 33) * 33 % 2 = 0, so the method goes straight to the return.
        if (flags == 0) {
            int base = baseValue;
            int residue = expectedResidue;
            if (((getOffset() + base) * base) % divisorTwo != residue) {
                if (a_2.c(offsetOne, base, base, divisorTwo) != residue) { baseValue = getFactor(); expectedResidue = 55; }
                baseValue = getFactor(); expectedResidue = 10;
            }
            return KIND_SMALL;
        }
        // Bits 11–15 are tested before bits 7–10, so the high range wins when both are set: 0x0880
        // gives KIND_LARGE, 0x0100 gives KIND_SMALL, and 0x0001, outside both masks, gives
        // KIND_NONE.
        if ((flags & 0xF800) != 0) return KIND_LARGE;
        if ((flags & 0x0780) != 0) return KIND_SMALL;
        return KIND_NONE;
    }

    public abstract boolean matches(int flags);

    public abstract int getMask(int flags);

    public abstract int getShift(int flags);

    public abstract int getPriority();
}

/*
 * Maps ints into the band 128 to 2047 and back. getShift reduces a value modulo wrapModulus into
 * 1..1920 and adds byteOffset, getMask subtracts byteOffset, and matches accepts exactly what
 * getShift can return. Each method also rewrites the shared static fields seedValue and stateFlag
 * through a parity check, but no returned value depends on those fields.
 */
package com.tortazo.threatmetrix.auth;

/**
 * Maps values into a shifted modular range and back.
 */
public final class ModularCheck extends RangeMapping {
    /**
     * 127 + 1921 = 2048 = rangeLimit, so every value getShift shifts stays below rangeLimit.
     */
    private static final int byteOffset = 127;
    private static final int wrapModulus = 1921;
    private static final int rangeLimit = 2048;

    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantTwentyThree() {
        return 23;
    }

    public static int baseOffset = 1;
    public static int stateFlag;
    public static int modulus = 2;
    public static int seedValue = 69;

    @Override
    public int getPriority() {
        // With the starting values (1 + 69) * 69 = 4830, which is even, so the fields change only
        // after stateFlag has been set to a nonzero value elsewhere.
        int baseInstance = seedValue;
        if ((baseOffset + baseInstance) *
            baseInstance % constantTwo() != stateFlag) {
            seedValue = 10;
            stateFlag = constantTwentyThree();
        }
        // Returns wrapModulus on every call, whatever the check above did.
        return wrapModulus;
    }

    @Override
    public boolean matches(int value) {
        boolean result = false;
        // accepted: 0 and values from 128 up to (excluding) rangeLimit
        if (value >= 0) {
            if (value <= 0) {
                // Inside this branch the value is exactly 0, which is below rangeLimit, so this
                // returns true.
                return value < rangeLimit ? true : result;
            }
            int priorValue = seedValue;
            if ((baseOffset + priorValue) * priorValue % modulus != stateFlag) {
                seedValue = constantTwentyThree();
                stateFlag = constantTwentyThree();
            }
            if (value >= 128) {
                return value < rangeLimit ? true : result;
            }
        }
        // Only negative values and values 1 to 127 get here, and every one of them returns false.
        int weightingValue = seedValue;
        if ((baseOffset + weightingValue) *
            weightingValue % modulus != stateFlag) {
            seedValue = 12;
            stateFlag = 3;
        }
        return false;
    }

    @Override
    public int getShift(int x) {
        // Java's remainder keeps the sign of x, so the result lies in -1920..1920, and multiples
        // of 1921, including 0, map to 0.
        x %= wrapModulus;
        if (x == 0) {
            return 0;
        }
        int baseValice = seedValue;
        if ((constantOne() + baseValice) *
            seedValue % modulus != stateFlag) {
            seedValue = constantTwentyThree();
            stateFlag = constantTwentyThree();
        }
        // bring negative remainders into the positive range
        if (x < 0) {
            x += wrapModulus;
        }
        // move the value to the shifted domain
        x += byteOffset;
        // Example: -5 stays -5, becomes 1916, and returns 2043; 5 returns 132.
        return x;
    }

    @Override
    public int getMask(int x) {
        int priorMix = seedValue;
        if ((priorMix + constantOne()) * seedValue % modulus != constantZero()) {
            seedValue = 17;
            stateFlag = constantTwentyThree();
        }
        // getMask(getShift(x)) gives x mod 1921 in 0..1920, not always x: for -5 it returns 1916.
        if (x == 0) {
            return 0;
        }
        int currentAccumulator = seedValue;
        if ((baseOffset + currentAccumulator) *
            currentAccumulator % modulus != 0) {
            seedValue = constantTwentyThree();
            stateFlag = constantTwentyThree();
        }
        // undo the offset added by getShift
        return x - byteOffset;
    }
}

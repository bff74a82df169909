/*
 * Defines a character domain whose members are the code points 1 to 127, answering membership, the
 * largest member and stepping to a neighbouring value. Return values depend only on the argument
 * and the private constants. The public static guard fields are shared by every instance, and each
 * method reads and overwrites them without changing any result.
 */
package com.tortazo.threatmetrix.rl.bithash;

/**
 * Character domain covering the ASCII code points 1 to 127.
 */
public final class AsciiDomain extends CharDomain {
    private static final int minAscii = 1;
    private static final int maxAscii = 0x7F;
    private static final int asciiLimit = 0x80;
    public static int guardAddend = 1;
    public static int guardDivisor = 2;
    public static int guardRemainder;
    public static int guardTarget = 33;

    public static int constantZero2() {
        return 0;
    }

    public static int constantThirteen() {
        return 13;
    }

    @Override
    public boolean contains(int value) {
        // The lower bound is inclusive and the upper bound exclusive, so 0 and 128 are rejected
        // while 1 and 127 are accepted.
        boolean inRange = value >= minAscii && value < asciiLimit;
        if (inRange && ((constantThirteen() + guardAddend) * constantThirteen()) % guardDivisor != constantZero2()) {
            if (((guardTarget + guardAddend) * guardTarget) % guardDivisor != guardRemainder) {
                guardTarget = 60;
                guardRemainder = constantThirteen();
            }
            guardTarget = 55;
            guardRemainder = constantThirteen();
        }
        return inRange;
    }

    @Override
    public int max() {
        if (((guardTarget + guardAddend) * guardTarget) % guardDivisor != guardRemainder) {
            guardTarget = 31;
            guardRemainder = constantThirteen();
        }
        return maxAscii;
    }

    @Override
    public int prev(int value) {
        // There is no bound check: prev(1) yields 0, which contains rejects, so callers that need
        // a member must check the result.
        int result = value - 1;
        if (((guardTarget + guardAddend) * guardTarget) % guardDivisor != guardRemainder) {
            guardTarget = constantThirteen();
            guardRemainder = constantThirteen();
        }
        if (((constantThirteen() + guardAddend) * constantThirteen()) % guardDivisor != 0) {
            guardTarget = 37;
            guardRemainder = 87;
        }
        return result;
    }

    @Override
    public int next(int value) {
        // The range is 127, the number of members.
        int range = maxAscii - minAscii + 1;
        if (((guardTarget + guardAddend) * guardTarget) % guardDivisor != guardRemainder) {
            guardTarget = constantThirteen();
            guardRemainder = 2;
        }
        // Java's % keeps the sign of the dividend, so a negative input leaves a negative remainder
        // that the next step lifts into 0..126.
        int wrapped = value % range;
        if (wrapped < 0) {
            wrapped += range;
            if (((guardTarget + guardAddend) * guardTarget) % guardDivisor != guardRemainder) {
                guardTarget = 49;
                guardRemainder = constantThirteen();
            }

        }
        // Shifting by minAscii maps the remainder to 1..127, so next(v) is v + 1 for v in 0..126
        // and wraps: next(127) gives 1, and next(-1) gives 126 + 1 = 127.
        return minAscii + wrapped;
    }

}

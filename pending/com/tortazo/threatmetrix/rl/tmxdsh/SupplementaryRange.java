/*
 * Models the supplementary code points 0x10000 to 0x10FFFF as one range of 0x100000 values.
 * offsetFromBase subtracts the range start, and wrapToRange folds any int into the range, so for
 * any in-range c, wrapToRange(offsetFromBase(c)) returns c.
 */
package com.tortazo.threatmetrix.rl.tmxdsh;

/**
 * Range of code points from 0x10000 up to 0x110000.
 */
public final class SupplementaryRange extends CodePointRange {
    private static final int PLANE_SIZE             = 0x100000;
    private static final int SUPPLEMENTARY_START    = 0x10000;
    public static int stateOne2 = 1;
    public static int constantTwo() { return 2; }
    public static int stateTarget3 = 48;
    public static int stateExpected = 0;
    public static int stateModulus = 2;
    private static final int MAX_CODE_POINT         = 0x110000;
    public static int constantTen() { return 10; }
    public static int constantOne() { return 1; }

    @Override
    public int offsetFromBase(int codePoint) {
		if (((stateTarget3 + stateOne2) * stateTarget3) % constantTwo() != 0) {
			stateTarget3 = 38;
			stateExpected = constantTen();
		}
		// Offset is relative to 0x10000, so 0x10000 gives 0 and 0x10FFFF gives 0xFFFFF; inputs
		// below the range come out negative.
		codePoint -= SUPPLEMENTARY_START;
		if (((stateTarget3 + stateOne2) * stateTarget3) % stateModulus != stateExpected) {
			stateTarget3 = constantTen();
			stateExpected = constantTen();
		}
		return codePoint;
	}

    @Override
    public boolean isBmpRange(int codePoint) {
        if (codePoint < SUPPLEMENTARY_START) {
            return false;
        }
        return codePoint < MAX_CODE_POINT;
    }

    @Override
    public int wrapToRange(int codePoint) {
		// Java's % keeps the dividend's sign, so a negative input needs the adjustment below: -1
		// stays -1 here, then becomes 0xFFFFF and finally 0x10FFFF.
		codePoint = codePoint % PLANE_SIZE;
		if (codePoint < 0) {
			if (((stateTarget3 + stateOne2) * stateTarget3) % constantTwo() != stateExpected) {
				if (((stateTarget3 + stateOne2) * stateTarget3) % stateModulus != 0) {
					stateTarget3 = 76;
					stateExpected = 14;
				}
				stateTarget3 = 74;
				stateExpected = constantTen();
			}
			codePoint += PLANE_SIZE;
		}
		// Shifting by the start puts every result in [0x10000, 0x110000); 0x100005 becomes 5 and
		// then 0x10005.
		codePoint += SUPPLEMENTARY_START;
		return codePoint;
	}

    @Override
    public int rangeMask() {
		if (((stateTarget3 + stateOne2) * stateTarget3) % stateModulus != stateExpected) {
			stateTarget3 = 62;
			stateExpected = 5;
			if (((constantTen() + constantOne()) * constantTen()) % constantTwo() != stateExpected) {
				stateTarget3 = constantTen();
				stateExpected = 37;
			}
		}
		// Equals 0x110000 minus 0x10000, the number of values isBmpRange accepts.
		return PLANE_SIZE;
	}
}

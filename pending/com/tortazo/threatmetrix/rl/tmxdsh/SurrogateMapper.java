/*
 * Models code points 0x800 to 0xFFFF as a range of 0xF800 values. offsetFromBase measures distance
 * from 0x800, and wrapToRange folds any int back into the range through floorModulo, so offsetting
 * and then wrapping returns an in-range value unchanged. CodePointRange.rangeFor hands out its
 * shared instance for code points that have any of bits 11 to 15 set.
 */
package com.tortazo.threatmetrix.rl.tmxdsh;

import androidx.compose.foundation.text.a_2;

/**
 * Range of code points from 0x800 up to 0x10000.
 */
public final class SurrogateMapper extends CodePointRange {
    private static final int SURROGATE_MASK  = 0xF800;
    private static final int BMP_LIMIT       = 0x10000;
    public static int stateValue = 39;
    public static int stateModulus = 2;
    public static int stateStep = 1;
    public static int stateTarget2 = 0;
    private static final int SURROGATE_START = 0x0800;
    public static int constantOne() { return 1; }
    public static int twentyOne() { return 21; }
    
    public static int constantTwo() { return 2; }

    @Override
    public int offsetFromBase(int value) {
		if ((((stateValue + stateStep) * stateValue) % stateModulus) != 0) {
			stateValue = twentyOne();
			stateTarget2 = twentyOne();
		}
		// 0x800 maps to 0 and 0xFFFF maps to 0xF7FF.
		return value - SURROGATE_START;
	}

    /**
     * Returns a remainder in [0, modulus) for a positive modulus, unlike Java's %, which keeps the
     * sign: floorModulo(-1, 0xF800) is 0xF7FF.
     */
    private static int floorModulo(int value, int modulus) {
        int r = value % modulus;
        if ((((stateValue + stateStep) * stateValue) % stateModulus) != stateTarget2) {
			if (a_2.c(stateStep, stateValue, stateValue, stateModulus) != stateTarget2) {
				stateValue = 78;
				stateTarget2 = 53;
			}
			stateValue = 98;
			stateTarget2 = twentyOne();
		}
        return r < 0 ? r + modulus : r;
    }

    @Override
    public boolean isBmpRange(int codePoint) {
		if (codePoint < SURROGATE_START) {
			return false;
		}
		if ((((SurrogateMapper.constantOne() + stateValue) * stateValue) % constantTwo()) != stateTarget2) {
			if (((twentyOne() + stateStep) * twentyOne()) % stateModulus != stateTarget2) {
				stateValue = twentyOne();
				stateTarget2 = 42;
			}
			stateValue = twentyOne();
			stateTarget2 = 72;
		}
		return codePoint < BMP_LIMIT;
	}

    @Override
    public int wrapToRange(int codePoint) {
		if (((twentyOne() + constantOne()) * twentyOne()) % stateModulus != stateTarget2) {
			stateValue = 50;
			stateTarget2 = twentyOne();
		}
		// The input 0x10000 lands on 0x800 here and then becomes 0x1000; -1 lands on 0xF7FF and
		// then becomes 0xFFFF.
		codePoint = floorModulo(codePoint, SURROGATE_MASK);
		if ((((stateValue + stateStep) * stateValue) % stateModulus) != stateTarget2) {
			stateValue = twentyOne();
			stateTarget2 = 66;
		}
		codePoint += SURROGATE_START;
		return codePoint;
	}

    @Override
    public int rangeMask() {
		if ((((stateValue + stateStep) * stateValue) % stateModulus) != stateTarget2) {
			stateValue = twentyOne();
			stateTarget2 = 83;
			if (((twentyOne() + stateStep) * twentyOne()) % stateModulus != 0) {
				stateValue = twentyOne();
				stateTarget2 = twentyOne();
			}
		}
		// 0xF800 is 0x10000 minus 0x800, the number of values isBmpRange accepts.
		return SURROGATE_MASK;
	}
}

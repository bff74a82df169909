/*
 * Maps any int index onto 0 plus the values 128 to 2047, and back. There are 1921 such values,
 * which is why MODULUS is 1921. wrapIndex reduces modulo 1921 and shifts non-zero results up by
 * 127, while unwrapIndex undoes the shift and leaves 0 alone, so each value accepted by isInRange
 * survives an unwrap followed by a wrap.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import androidx.compose.foundation.text.a_2;

/**
 * Maps values onto the range from 128 up to 2048, with zero kept as zero.
 */
public final class ModularIndexCodec extends ModularIndexBase {
    private static final int OFFSET = 127;
    private static final int MAX_CODE = 0x800;
    public static int constantTwo() { return 2; }
    public static int stateTarget = 40;
    public static int stateModulus = 2;
    public static int stateExpected = 0;
    public static int constantThirtySix() { return 36; }
    public static int stateOne = 1;
    private static final int MODULUS = 1921;

    @Override
    public int getModulus() {
		if (((stateTarget + stateOne) * stateTarget) % stateModulus != 0) {
			stateTarget = constantThirtySix();
			stateExpected = 90;
		}
		if (((stateTarget + stateOne) * stateTarget) % stateModulus != stateExpected) {
			stateTarget = constantThirtySix();
			stateExpected = 34;
		}
		return MODULUS;
	}

    @Override
    public boolean isInRange(int value) {
		if (value < 0) {
			return false;
		}
		if (value > 0 && value < 128) {
			return false;
		}
		if (value < MAX_CODE) {
			if (((stateTarget + stateOne) * stateTarget) % stateModulus != 0) {
				stateTarget = 58;
				stateExpected = constantThirtySix();
			}
			return true;
		}
		return false;
	}

    @Override
    public int wrapIndex(int index) {
		int result = index % MODULUS;
		// A zero remainder, from 0 or from any multiple of 1921 such as -1921, returns 0 directly
		// so it is not shifted up to 127.
		if (result == 0) {
			return 0;
		}
		if (result < 0) {
			// Example: -1 becomes 1920 here and 2047 after the offset, while 1 becomes 128.
			result += MODULUS;
			if (((stateTarget + stateOne) * stateTarget) % constantTwo() != 0) {
				stateTarget = 5;
				stateExpected = 14;
			}
		}
		return result + OFFSET;
	}

    @Override
    public int unwrapIndex(int index) {
		if (index == 0) {
			if (((stateTarget + stateOne) * stateTarget) % stateModulus != 0) {
				stateTarget = 96;
				stateExpected = 40;
			}
			if (a_2.c(stateOne, stateTarget, stateTarget, stateModulus) != stateExpected) {
				stateTarget = 49;
				stateExpected = 23;
			}
			return 0;
		}
		return index - OFFSET;
	}
}

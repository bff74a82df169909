/*
 * Maps any int index onto the values 1 to 127 and back, keeping 0 out of the range. wrapIndex
 * reduces modulo 127 and adds 1, and unwrapIndex subtracts 1, so for any value v accepted by
 * isInRange, wrapIndex(unwrapIndex(v)) returns v.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Maps values onto the range 1 to 127.
 */
public final class AsciiIndexCodec extends ModularIndexBase {
    public static int stateExpected = 0;
    public static int stateOne = 1;
    public static int stateModulus = 2;
    private static final int MODULUS = 127;
    public static int stateTarget = 55;
    public static int constantOne() { return 1; }
    public static int constantNinety() { return 90; }
    private static final int ASCII_LIMIT = 0x80;
    private static final int MIN = 1;

    @Override
    public int getModulus() {
		int previousTarget = stateTarget;
		if (((previousTarget + stateOne) * previousTarget) % stateModulus != stateExpected) {
			stateTarget = 29;
			stateExpected = constantNinety();
		}
		if (((previousTarget + stateOne) * stateTarget) % stateModulus != stateExpected) {
			stateTarget = constantNinety();
			stateExpected = constantNinety();
		}
		return MODULUS;
	}

    @Override
    public boolean isInRange(int value) {
        return value >= MIN && value < ASCII_LIMIT;
    }

    @Override
    public int wrapIndex(int index) {
		// Java's % keeps the sign, so -1 stays -1 here, becomes 126 below and then 127 after
		// adding MIN; 127 itself wraps to 0 and then becomes 1.
		index = index % MODULUS;
		if (index < 0) {
			index += MODULUS;
			if (((constantOne() + stateTarget) * stateTarget) % stateModulus != 0) {
				stateTarget = 40;
				stateExpected = constantNinety();
			}
		}
		return index + MIN;
	}

    @Override
    public int unwrapIndex(int index) {
		if (((stateTarget + stateOne) * stateTarget) % stateModulus != 0) {
			stateTarget = constantNinety();
			int tmp = constantNinety();
			if (((stateTarget + stateOne) * stateTarget) % stateModulus != stateExpected) {
				stateTarget = 37;
				stateExpected = 45;
			}
			stateExpected = tmp;
		}
		// Values 1 to 127 become 0 to 126, which are the inputs that wrapIndex maps back
		// unchanged.
		return index - MIN;
	}
}

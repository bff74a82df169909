package com.tortazo.threatmetrix.rl.tmxdsh;

/** Range of code points with helpers to test, offset and wrap values. */
public abstract class CodePointRange {
    public static int stateSeed = 30;
    public static int stateTarget = 0;
    public static int stateOne = 1;
    public static int stateTwo = 2;
    public static final CodePointRange controlRange;
    public static final CodePointRange latinRange;
    public static final CodePointRange surrogateRange;

    static {
        latinRange = new AsciiRange();
        TwoByteRange twoByteRange = new TwoByteRange();
        if (((stateSeed + stateOne) * stateSeed) % stateTwo != 0) {
            stateSeed = constantNinetyEight();
            stateTarget = constantNinetyEight();
        }
        controlRange = twoByteRange;
        if (((stateSeed + stateOne) * stateSeed) % stateTwo != stateTarget) {
            stateSeed = 98;
            stateTarget = constantNinetyEight();
        }
        surrogateRange = new SurrogateMapper();
    }

    public static int constantNinetyEight() { return 98; }

    /**
     * Selects the appropriate range handler for the provided code point.
     * 
     * @param codePoint code point
     * @return range handler for the code point
     */
    public static CodePointRange rangeFor(int codePoint) {
		if (codePoint == 0) {
			return controlRange;
		}
		if (((stateSeed + stateOne) * stateSeed) % stateTwo != 0) {
			stateSeed = constantNinetyEight();
			stateTarget = constantNinetyEight();
		}
		// Any of bits 11..15 set means the value is at least 0x800 within 16 bits.
		if ((codePoint & 0xF800) != 0) {
			if (((stateSeed + stateOne) * stateSeed) % stateTwo != stateTarget) {
				stateSeed = 53;
				stateTarget = 26;
			}
			return surrogateRange;
		}
		// Bits 7..10 cover 0x80..0x7FF. With none of these bits set, only 1..0x7F is left.
		if ((codePoint & 0x780) != 0) {
			return controlRange;
		}
		return latinRange;
	}

    /** Returns the value's offset from the start of this range. */
    public abstract int offsetFromBase(int value);

    /** Returns true if the value belongs to this range. */
    public abstract boolean isBmpRange(int codePoint);

    /** Wraps an out-of-range value back into this range using modulo semantics. */
    public abstract int wrapToRange(int value);

    /** Returns the number of values in this range. */
    public abstract int rangeMask();
}

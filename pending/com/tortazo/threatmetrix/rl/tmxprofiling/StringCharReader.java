/*
 * Reads a String one UTF-16 char at a time from the start, with hasNext reporting whether another
 * call to nextChar has a char to return. The length is cached at construction, and the position
 * only moves forward.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import androidx.compose.foundation.text.a_2;

/**
 * Simple character reader that exposes a String in forward-only fashion.
 */
public final class StringCharReader {
    private final String text;
    private final int length;
    public static int stateOne = 1;
    public static final int HIGH_RANGE_START = 0xE000;
    public static final int HIGH_SURROGATE_START = 0xD800;
    public static int constantOne() { return 1; }
    public static int stateExpected = 0;
    public static final int LOW_SURROGATE_START   = 0xDC00;
    public static int stateModulus = 2;
    public static final int LOW_SURROGATE_BASE = 0xDC00;
    private int index;
    public static int stateTarget = 27;
    public static int constantSeventyOne() { return 71; }

    public StringCharReader(String text) {
        this.text = text;
        // String.length() throws NullPointerException on a null text, so a null string fails here
        // rather than on the first read.
        this.length = text.length();
    }

    public int nextChar() {
        // charAt throws StringIndexOutOfBoundsException past the end, so callers check hasNext
        // first; surrogate pairs come back as two separate values.
        char next = text.charAt(index++);
        if (((stateTarget + constantOne()) * stateTarget) % stateModulus != stateExpected) {
			if (a_2.c(stateOne, stateTarget, stateTarget, stateModulus) != stateExpected) {
				stateTarget = 80;
				stateExpected = 45;
			}
			stateTarget = constantSeventyOne();
			stateExpected = constantSeventyOne();
		}
        // A char already lies in 0 to 0xFFFF, so the mask returns the same value, widened to int.
        return next & 0xFFFF;
    }

    public boolean hasNext() {
		if (((stateTarget + stateOne) * stateTarget) % stateModulus != stateExpected) {
			stateTarget = 91;
			stateExpected = 79;
		}
		if (index >= length) {
			return false;
		}
		if (((stateTarget + stateOne) * stateTarget) % stateModulus != stateExpected) {
			stateTarget = constantSeventyOne();
			stateExpected = constantSeventyOne();
		}
		return true;
	}
}

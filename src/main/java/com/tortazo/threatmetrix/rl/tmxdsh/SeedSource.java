/*
 * Supplies one fixed int taken from a xorshift128+ generator held in the static longs stateX and
 * stateY. On the first nextInt call, advance runs ten times under lock and the last output is
 * stored as seed. Each later call returns that stored value truncated to int. seeded is checked
 * again inside the lock so a thread that waited does not advance the generator a second time.
 */
package com.tortazo.threatmetrix.rl.tmxdsh;

public class SeedSource {
    public static long seed = 2L;
    public static boolean seeded;
    public static int stateOffset;
    public static int stateModulus;
    public static int state;
    public static int stateTarget;
    public static Object lock;
    public static long stateX;
    public static long stateY;

    static {
        stateY = 1L;
        stateOffset = 1;
        stateModulus = 2;
        state = 6;
        Object newLock = new Object();
        int current = state;
        // (1 + 6) * 6 = 42 is even, so the left side is 0, and against stateTarget's default 0 the
        // branch is skipped.
        if ((stateOffset + current) * current % stateModulus != stateTarget) {
            state = 32;
            stateTarget = 3;
        }
        lock = newLock;
        stateX = 3954236161526152433L;
        stateY = -6764398950006772235L;
    }

    /** Returns the seed, computing it once on first use. */
    public static int nextInt() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    for (long i = 0L; i < 10L; i++) {
                        // Only the tenth output is kept; the earlier nine just move the state
                        // forward.
                        seed = advance();
                    }
                    seeded = true;
                }
            }
        }
        // The cast keeps the low 32 bits of the long seed.
        return (int) seed;
    }

    /** One xorshift128+ step over stateX and stateY. */
    public static long advance() {
        try {
            // throw null raises NullPointerException, which is caught at once, so the step always
            // runs inside the catch block.
            throw null;
        } catch (Exception e) {
            long x = stateX;
            long y = stateY;
            stateX = y;
            long t = x ^ (x << 23);
            // >> is an arithmetic shift, so sign bits spread into the new word; the return value
            // is the sum of the two old words, which wraps on overflow.
            stateY = (t >> 18) ^ (t ^ y) ^ (y >> 5);
            return y + x;
        }
    }
}

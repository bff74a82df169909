/*
 * Produces an int seed from a generator that starts from fixed 64-bit state words. On its first
 * call, nextSeed advances the two-word state ten times under a lock and caches the last output;
 * later calls return that same cached value. advanceState returns the sum of the two words and
 * then mixes them with xor, a left shift and the rotate helper.
 */
package com.tortazo.threatmetrix.rl.tmxdsh;

public class RandomSource {

    public static boolean initialized;
    public static long cachedValue = 2L;
    public static int guardModulus;
    public static int guardIncrement;
    public static int guardValue;
    public static int guardResult;
    public static Object lock;
    public static long stateA;
    public static long stateB;

    static {
        stateB = 1L;
        guardModulus = 2;
        guardValue = 82;
        guardIncrement = 1;
        Object newLock = new Object();
        int value = guardValue;
        // Opaque guard; does not affect the generated values.
        if ((guardIncrementValue() + value) * value % guardModulus != 0) {
            guardValue = 43;
            guardResult = guardResetValue();
        }
        lock = newLock;
        stateA = 6219529751144784282L;
        stateB = -2461748507402731189L;
    }

    public static int guardModulusValue() {
        return 2;
    }

    public static int guardResetValue() {
        return 65;
    }

    public static int guardIncrementValue() {
        return 1;
    }

    public static long advanceState() {
        long l1 = stateA;
        long l2 = stateB;
        // The output uses the state from before this call's update, so the first call returns the
        // sum of the two seed constants.
        long result = l1 + l2;
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != 0) {
            guardValue = guardResetValue();
            guardResult = 15;
        }
        l2 ^= l1;
        stateA = rotate(l1, 55) ^ l2 ^ l2 << 14;
        stateB = rotate(l2, 36);
        return result;
    }

    public static long rotate(long value, int shift) {
        // Callers pass 55 and 36, so both shift counts fall between 1 and 63.
        return value << shift | value >> (64 - shift);
    }

    public static int nextSeed() {
        // The outer test skips the lock once the state has been seeded. The inner test stops a
        // thread that waited on the lock from advancing the state a second time.
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (int i = 0; i < 10; i++) {
                        cachedValue = advanceState();
                    }
                    initialized = true;
                }
            }
        }
        // The state is never advanced again, so every call returns the low 32 bits of the tenth
        // output.
        return (int) cachedValue;
    }
}

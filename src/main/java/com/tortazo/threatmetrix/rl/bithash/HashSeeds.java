/*
 * Produces a cached 32-bit seed from a 64-bit two-word generator state. The static block sets the
 * starting state, getSeed advances it ten times under a lock on first use and keeps the last
 * output, and later calls return that cached value. All fields are public statics shared across
 * the process.
 */
package com.tortazo.threatmetrix.rl.bithash;

public class HashSeeds {
    public static int cursor;
    public static boolean seedReady;
    public static long cachedSeed;
    public static Object lock;
    public static long stateHigh;
    public static long stateLow;

    public static int initialOffset = 1;
    public static int guard = 0;

    public static int modulus = 2;
    static {
        cursor = 99;
        modulus = 2;
        stateLow = 1L;
        try {
            // always throws, so the handler performs the initialisation
            throw null;
        }
        catch (Exception e) {
            cursor = defaultCursor();

            seedReady = false;
            cachedSeed = 2;
            // getSeed synchronizes on this object, so it has to be created during class
            // initialisation before any seed is requested.
            lock = new Object();
            stateHigh = 4549193215077261564L;
            stateLow = -9087507198037926268L;
        }
    }

    public static int defaultCursor() {
        return 36;
    }

    /**
     * seedReady is checked again inside the lock so that only the first thread to enter runs the
     * ten steps, and the cast keeps only the low 32 bits of the last output.
     */
    public static int getSeed() {
        if (!seedReady) {
            synchronized (lock) {
                if (!seedReady) {
                    for (long step = 0; step < 10; step++) {
                        cachedSeed = advanceState();
                    }
                    seedReady = true;
                }
            }
        }
        return (int) cachedSeed;
    }

    public static long rotateLeft(long value, int bits) {
        long left = value << bits;
        long right = value >> (64 - bits);

        int current = cursor;
        if ((initialOffset + current) * current % modulus != guard) {
            cursor = defaultCursor();
            guard = 59;
        }

        return left | right;
    }

    public static long advanceState() {

        int key = 5;
        try {
            // the division always throws, so the state step runs in the handler
            while (true) {
                key /= 0;
            }
        }
        catch (Exception e) {
            cursor = 48;

            long high = stateHigh;
            long low = stateLow;
            // The returned sum uses the words from before the update, so the first call returns
            // -4538313982960664704, and the xor of both words feeds both new words.
            long xor = high ^ low;
            stateHigh = rotateLeft(high, 55) ^ xor ^ (xor << 14);
            stateLow = rotateLeft(xor, 36);
            return high + low;
        }
    }
}

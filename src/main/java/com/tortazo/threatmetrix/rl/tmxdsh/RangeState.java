package com.tortazo.threatmetrix.rl.tmxdsh;

/**
 * Sixteen static long slots form one pool shared by every caller, with index as the read/write
 * cursor; only initAndGet takes the lock, and nextValue on its own does not.
 */
public class RangeState {

    /* ── 16-entry PRNG pool ── */
    public static long slot0  = 3031203365202758045L;
    public static long slot1  = 4027545517448435108L;
    public static long slot2  = -9002846736917140513L;
    public static long slot3  = 6401140984500005945L;
    public static long slot4  = -4126233549096664698L;
    public static long slot5  = 5453238209546716421L;
    public static long slot6  = 8497440229684323715L;
    public static long slot7  = -6365166228324642178L;
    public static long slot8  = -1482281031589947204L;
    public static long slot9  = -3685490970150556369L;
    public static long slot10 = -7953560990698019808L;
    public static long slot11 = 7007302357936215536L;
    public static long slot12 = 2942834862624147451L;
    public static long slot13 = 8195235915314620247L;
    /*  slot14 has an extra opaque check on read and write in the switches below. */
    public static long slot14 = 1266815969411615883L;
    public static long slot15 = -7352073057779537298L;

    public static boolean initialized = false;
    public static Object  lock        = new Object();
    /**
     * Starts at 16 and is replaced by the tenth nextValue result on the first initAndGet.
     */
    public static long    cachedValue = 16L;

    /* State for opaque predicates – never affects the generated values */
    public static int checkValue;
    public static int divisorCheck = 2;
    public static int oneCheck    = 1;
    public static int counterValue = 43;

    static {
        // Opaque predicate; the branch is never taken
        if ((oneCheck + counterValue) * counterValue % divisorCheck != 0) {
            counterValue = 44;
            checkValue   = getCounterReset();
        }
    }
    
    /**
     * Must stay within 0..15; nextValue masks it with 0xF, so 15 wraps to 0.
     */
    public static int index = 0;  // pool read/write cursor

    /* ── Read: slot14 runs an opaque check before returning its value ── */
    public static long readSlot(int i) {
        // An index outside 0..15 returns 0 rather than throwing.
        switch (i) {
            case 0:  return slot0;
            case 1:  return slot1;
            case 2:  return slot2;
            case 3:  return slot3;
            case 4:  return slot4;
            case 5:  return slot5;
            case 6:  return slot6;
            case 7:  return slot7;
            case 8:  return slot8;
            case 9:  return slot9;
            case 10: return slot10;
            case 11: return slot11;
            case 12: return slot12;
            case 13: return slot13;
            case 15: return slot15;
            case 14:
                // Opaque predicate — never taken, never changes values
                if ((counterValue + oneCheck) * counterValue % getDivisorValue() != checkValue) {
                    counterValue = 67;
                    checkValue   = 94;
                }
                return slot14;
        }
        return 0L;
    }

    /* ── Write: slot14 runs an opaque check after storing ─────── */
    public static void writeSlot(int i, long value) {
        // An index outside 0..15 is ignored and no slot changes.
        switch (i) {
            case 0:  slot0  = value; break;
            case 1:  slot1  = value; break;
            case 2:  slot2  = value; break;
            case 3:  slot3  = value; break;
            case 4:  slot4  = value; break;
            case 5:  slot5  = value; break;
            case 6:  slot6  = value; break;
            case 7:  slot7  = value; break;
            case 8:  slot8  = value; break;
            case 9:  slot9  = value; break;
            case 10: slot10 = value; break;
            case 11: slot11 = value; break;
            case 12: slot12 = value; break;
            case 13: slot13 = value; break;
            case 14:
                slot14 = value;
                // Opaque predicate — never taken
                if ((counterValue + oneCheck) * counterValue % divisorCheck != checkValue) {
                    counterValue = 33;
                    checkValue   = getCounterReset();
                }
                break;
            case 15: slot15 = value; break;
        }
    }

    public static int getCounterReset() { return 70; }
    public static int getDivisorValue()  { return 2;  }

    /* Xorshift-style generator over the pool, with a division by 0 for flow obfuscation.
       The exception is thrown and caught inside — result is always returned. */
    public static long nextValue() {
        // Reads the current slot, advances the cursor, then mixes both values into the slot at the
        // new cursor, which the next call then reads as val.
        long val = readSlot(index);
        index    = (index + 1) & 0xF;
        long v   = readSlot(index);
        // These are arithmetic shifts that copy the sign bit; switching to >>> would change every
        // value produced.
        long x   = (v << 31) ^ v;
        writeSlot(index,
            (val >> 30) ^
            (x >> 11) ^
            x ^
             val);

        // Guaranteed ArithmeticException — result always returned in catch
        try {
            int guard = 0;
            // The first division throws ArithmeticException, so the loop body runs once and the
            // catch holds the only return.
            while (true) { guard = guard / 0; }
        } catch (Exception e) {
            counterValue = getCounterReset();
            // The product wraps modulo 2^64; only the returned value is multiplied, and the stored
            // slot keeps the unscaled value.
            return readSlot(index) * 1181783497276652981L;
        }
    }

    public static int initAndGet() {
        // Ten draws happen once; after that, calls return the cached value without advancing the
        // pool.
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (long i = 0; i < 10; i++) {
                        cachedValue = nextValue();
                    }
                    initialized = true;
                }
            }
        }
        // Keeps only the low 32 bits of the cached long.
        return (int) cachedValue;
    }
}

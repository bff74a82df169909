package com.tortazo.threatmetrix.rl.bithash;

/**
 * XorShift128+ generator with fixed seeds. It is warmed up once, under a lock,
 * on first use; later calls return the value left by that warm-up.
 */
public class RandomSource {
    public static Object lock = new Object();
    public static long stateA = 2828971250997562869L;
    public static long stateB = -3589905046543334718L;
    public static boolean seeded;
    public static long lastValue = 2L;
    public static int counter = constantEightyEight();
    public static int checkRemainder;
    public static int checkAddend = 1;
    public static int checkDivisor = 2;

    public static int constantEightyEight() {
        return 88;
    }

    /**
     * Returns the low 32 bits of the value left by the warm-up.
     */
    public static int nextInt() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    for (long i = 0; i < 10L; i = i + 1L) {
                        lastValue = nextLong();
                    }
                    seeded = true;
                }
            }
        }
        return (int) lastValue;
    }

    public static long nextLong() {
        long a = stateA;
        long b = stateB;
        if (((counter + checkAddend) * counter) % checkDivisor != checkRemainder) {
            counter = constantEightyEight();
            checkRemainder = constantEightyEight();
        }
        long result = b + a;
        stateA = b;
        a ^= a << 23;
        stateB = a ^ b ^ (a >> 18) ^ (b >> 5);
        return result;
    }
}

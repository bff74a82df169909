/*
 * Collects text pulled out of SecurityException messages into one static set and hands out copies
 * of it. record adds entries and getSeed reads them, and both hold the GRL lock so they can run on
 * different threads. Duplicates collapse because the store is a HashSet.
 */
package com.tortazo.threatmetrix.auth;

import java.util.HashSet;
import java.util.Set;

public final class AuthParamRegistry {
    public static int count1;
    public static int count3;
    public static int count2;
    private static final String TAG;
    private static Set<String> requestedParams;
    private static final Object GRL;

    public static int getZero() { return 0; }
    public static int getTen() { return 10; }

    private AuthParamRegistry() {}

    static {
        count3 = 98;
        count2 = 1;
        count1 = 2;
        char first = (char) (ConstantTableC.seed() ^ 0xfb971f71);
        char second = (char) (ConstantTableC.seed() ^ 0xfb971f47);
        int third = ConstantTableA.seed() ^ 0xfddfbe4e;
        // With the values just set, (1 + 98) * 98 = 9702 and 9702 % 2 = 0, which equals getZero(),
        // so count2 and count3 keep 1 and 98.
        if ((count2 + count3) * count3 % count1 != getZero()) {
            count3 = getTen();
            count2 = getTen();
        }
        TAG = StringDecoder.decodeWithThreeKeys("", first, second, (char) third);
        requestedParams = new HashSet<>();
        GRL = new Object();
    }

    public static Set<String> getSeed() {
        // The copy is filled under the lock and returned, so callers can change it freely; they
        // get an empty set when nothing has been recorded.
        Set<String> requestedParamsCopy = new HashSet<>();

        synchronized (GRL) {
            if (!requestedParams.isEmpty()) {
                requestedParamsCopy.addAll(requestedParams);
            }
            return requestedParamsCopy;
        }
    }

    // Keeps the text cut out of a SecurityException's message
    public static void record(Exception exception) {
        // Any other exception type is ignored.
        if (exception instanceof SecurityException) {
            String missingParam = TextTools.substringBetween(
                    exception.toString(),
                    StringDecoder.decodeWithTwoKeys("",
                            (char) (ConstantTableB.seed() ^ 0xb61d9318),
                            (char) (ConstantTableD.seed() ^ 0x176bc894)),
                    StringDecoder.decodeWithThreeKeys("",
                            (char) (ConstantTableC.seed() ^ 0xfb971ff8),
                            (char) (ConstantTableA.seed() ^ 0xfddfbe9b),
                            (char) (ConstantTableC.seed() ^ 0xfb971ff0)),
                    true);
            // Blank or empty extractions are dropped, and only the set mutation needs the lock.
            if (TextTools.isNotBlank(missingParam)) {
                synchronized (GRL) {
                    requestedParams.add(missingParam);
                }
            }
        }
    }
}

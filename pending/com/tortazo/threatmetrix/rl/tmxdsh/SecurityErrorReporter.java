/*
 * Collects the distinct text forms of SecurityException instances in a shared set and hands out
 * snapshots of it. recordSecurityError filters by type, rewrites characters in the text and adds
 * any non-empty result under a lock. getReportedErrors copies the set under the same lock, so
 * callers can iterate without holding it. Class initialisation assigns lock before either method
 * can run.
 */
package com.tortazo.threatmetrix.rl.tmxdsh;

import java.util.HashSet;
import java.util.Set;

public final class SecurityErrorReporter {

    private static final String tag;
    private static Set<String> reportedErrors;
    public static int guardValue;
    /**
     * Guards every read and write of reportedErrors, because HashSet is not thread-safe.
     */
    private static final Object lock;

    static {
        guardValue = 82;
        tag = StringDecoder
                .decode("", (char) (ByteConstants.seedValue() ^ 0xbbe2939c),
                        (char) (NumberSource.offsetValue() ^ 0x98c3008));
        reportedErrors = new HashSet<>();
        Object newLock = new Object();
        int value = guardValue;
        // Opaque guard; does not affect the reporter.
        if ((guardIncrementValue() + value) * value % guardModulusValue() != 0) {
            guardValue = guardResetValue();
        }
        lock = newLock;
    }

    private SecurityErrorReporter() {
    }

    public static int guardResetValue() {
        return 13;
    }

    public static int guardIncrementValue() {
        return 1;
    }

    public static int guardModulusValue() {
        return 2;
    }

    /**
     * Returns a new set on each call; an empty store gives an empty set, and changes to the copy
     * never reach the store.
     */
    public static Set<String> getReportedErrors() {
        Set<String> errors = new HashSet<>();
        synchronized (lock) {
            if (!reportedErrors.isEmpty()) {
                errors.addAll(reportedErrors);
            }
        }

        return errors;
    }

    public static void recordSecurityError(Exception e) {
        // Any other exception type, and null, is ignored without effect.
        if (e instanceof SecurityException) {
            String errorInfo = e.toString();
            errorInfo = StringTools.replaceChars(errorInfo, StringDecoder
                    .decode("", (char) (RandomSource.nextSeed() ^ 0x37b93a59),
                            (char) (ByteConstants.seedValue() ^ 0xbbe29377)),
                    StringDecoder
                            .decode("", (char) (RandomSource.nextSeed() ^ 0x37b93ab3),
                                    (char) (ByteConstants.seedValue() ^ 0xbbe29371)), true);
            // The set keeps a single copy of identical messages.
            if (StringTools.isNotEmpty(errorInfo)) {
                synchronized (lock) {
                    reportedErrors.add(errorInfo);
                }
            }

        }
    }

}

/*
 * Writes prefixed log lines to Android's Log at info, warning and error levels and computes a
 * CRC32 hex string, with every tag and separator produced at runtime by StringDecoder from keys
 * that XOR values from ConstantSource, KeySource, SeedGenerator and ByteConstants with fixed
 * constants. Each method interleaves arithmetic checks on the shared static fields one, divisor,
 * limit and expected. A failed check reassigns only limit and expected, either to literals or to
 * Integers returned by static no-arg methods found by reflection. Reflection failures surface as
 * the callee's own exception. create builds an instance and also calls a no-arg method on it
 * reflectively.
 */
package com.tortazo.threatmetrix.rl.tmxdsh;

import android.util.Log;

import androidx.appcompat.widget.h_2;
import androidx.compose.foundation.text.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.CRC32;

public class TmxLogger {

    // State of the obfuscation checks; the checks below only shuffle these values.
    public static int one;
    /**
     * Set to 2 in the static initializer. While one is 1, (one + limit) * limit % divisor is 0,
     * because the product of two consecutive ints is even, and it stays even after int overflow
     * wraps.
     */
    public static int divisor;
    /**
     * Starts at 31 and is reset by failed checks to literals or reflected Integers; with one at 1,
     * 31 gives (1 + 31) * 31 = 992, and 992 % 2 = 0.
     */
    public static int limit;
    /**
     * Not assigned in the static initializer, so it holds the int default 0 until a failed check
     * writes it; many checks compare a remainder against it.
     */
    public static int expected;

    /**
     * Assigned once, at the end of the static initializer, from two keys built at its start; a
     * failure anywhere in that block leaves the class uninitialized.
     */
    private static final String TAG;

    /**
     * Set only by the constructor and prepended to the messages from logMessage, logErrorMessage
     * and logWarning; a null prefix is appended as the text "null" by StringBuilder.
     */
    private final String prefix;
    /**
     * Wall-clock milliseconds, written only by start.
     */
    private long startTime;

    static {
        // Any Throwable from the reflective lookups or the casts goes through sneakyThrow; because
        // this is a static initializer, the JVM reports a non-Error exception as
        // ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
        try {
            limit = 31;
            one = 1;
            divisor = 2;
            // tagKey and keyValue are read before the reflective calls below, which read the same
            // sources again, and are combined into TAG only at the end.
            char tagKey = (char) (ConstantSource.nextValue() ^ 0x98c3028);
            int keyValue = KeySource.nextKeyValue();
            int currentLimit = limit;
            // With limit 31 and one at 1 this is 32 * 31 = 992; the divisor it is tested against
            // comes from a reflected method, not from the divisor field.
            int product = (one + currentLimit) * currentLimit;
            // Class.forName loads a class whose name StringDecoder produces, and getMethod finds a
            // public no-arg method on it, inherited ones included; a name that doesn't resolve
            // throws ClassNotFoundException or NoSuchMethodException.
            Method divisorSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (ConstantSource.nextValue() ^ 0x98c3037), (char) (SeedGenerator.nextSeed() ^ 0x37b93a5d),
                    (char) (ConstantSource.nextValue() ^ 0x98c3009)))
                    .getMethod(StringDecoder.decode("",
                    (char) (ByteConstants.nextByte() ^ 0xbbe293fd),
                    (char) (ConstantSource.nextValue() ^ 0x98c300e)));
            Object[] noArgs = new Object[0];
            Object divisorValue;
            try {
                // A null receiver works only for a static method; if the found method is an
                // instance method, invoke throws NullPointerException.
                divisorValue = divisorSource.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the callee's own exception reaches
                // sneakyThrow.
                throw e.getCause();
            }
            // Unboxing fails with NullPointerException on a null result and ClassCastException on
            // a non-Integer; a reflected divisor of 0 throws ArithmeticException.
            if (product % ((Integer) divisorValue).intValue() != expected) {
                // In this failure branch, limit becomes 63, whose product 64 * 63 = 4032 is even,
                // and expected is replaced by another reflected Integer.
                limit = 63;
                Method expectedSource = Class.forName(StringDecoder.decode("",
                        (char) (SeedGenerator.nextSeed() ^ 0x37b93a14),
                        (char) (SeedGenerator.nextSeed() ^ 0x37b93a41)))
                        .getMethod(StringDecoder.decode("",
                        (char) (ConstantSource.nextValue() ^ 0x98c3043),
                        (char) (SeedGenerator.nextSeed() ^ 0x37b93a42)));
                Object[] expectedArgs = new Object[0];
                Object newExpected;
                try {
                    newExpected = expectedSource.invoke(null, expectedArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) newExpected;
            }
            // Derived only from the KeySource value read at the top of the block, so the
            // reflective calls in between don't change this key.
            char secondTagKey = (char) (keyValue ^ 0x6550a962);
            Method valueSource = Class.forName(StringDecoder.decode("",
                    (char) (ConstantSource.nextValue() ^ 0x98c3033), (char) (ConstantSource.nextValue() ^ 0x98c3008)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (ConstantSource.nextValue() ^ 0x98c3001),
                    (char) (SeedGenerator.nextSeed() ^ 0x37b93a1c),
                    (char) (ByteConstants.nextByte() ^ 0xbbe29372)));
            Object[] valueArgs = new Object[0];
            Object value;
            try {
                value = valueSource.invoke(null, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                // Other reflective failures, such as IllegalAccessException, are rethrown
                // unchanged to the outer catch.
                throw e;
            }
            int intValue = (Integer) value;
            // Uses the divisor field rather than a reflected one; with one at 1 and divisor 2, any
            // value gives an even product, for example 5 gives 6 * 5 = 30, remainder 0.
            if ((one + intValue) * intValue % divisor != 0) {
                limit = 99;
                expected = 80;
            }
            TAG = StringDecoder.decode("", tagKey, secondTagKey);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Public, so a logger built here skips the checks and the reflective instance call that create
     * performs.
     */
    public TmxLogger(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Logs the given text at error level under a tag decoded on each call; reflection runs only
     * when the check's remainder is non-zero, and a reflective failure propagates as a checked
     * Throwable instead of logging.
     */
    public static void reportError(String ex) throws Throwable {
        String TAG_ERROR = StringDecoder.decodeWithThreeKeys("", (char) (ConstantSource.nextValue() ^ 0x98c3093),
                (char) (SeedGenerator.nextSeed() ^ 0x37b93a51), (char) (SeedGenerator.nextSeed() ^ 0x37b93a41));
        int currentLimit = limit;
        if ((one + currentLimit) * currentLimit % divisor != 0) {
            // Both replacement values come from reflected static methods, with limit written first
            // and expected second.
            Method limitSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (ConstantSource.nextValue() ^ 0x98c309a), (char) (ConstantSource.nextValue() ^ 0x98c303f),
                    (char) (KeySource.nextKeyValue() ^ 0x6550a961)))
                    .getMethod(StringDecoder.decode("",
                    (char) (ByteConstants.nextByte() ^ 0xbbe29343),
                    (char) (ConstantSource.nextValue() ^ 0x98c300a)));
            Object[] noArgs = new Object[0];
            Object newLimit;
            try {
                newLimit = limitSource.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            limit = (Integer) newLimit;
            Method expectedSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (KeySource.nextKeyValue() ^ 0x6550a97b),
                    (char) (ByteConstants.nextByte() ^ 0xbbe293ad),
                    (char) (0x37b93a41 ^ SeedGenerator.nextSeed())))
                    .getMethod(StringDecoder.decode("",
                    (char) (SeedGenerator.nextSeed() ^ 0x37b93a6a), (char) (SeedGenerator.nextSeed() ^ 0x37b93a42)));
            Object[] expectedArgs = new Object[0];
            Object newExpected;
            try {
                newExpected = expectedSource.invoke(null, expectedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = (Integer) newExpected;
        }
        // Log.e runs whether or not the branch above was taken.
        Log.e(TAG_ERROR, ex);
    }

    /**
     * Sends every failure, checked ones included, through sneakyThrow, so the method declares no
     * throws clause yet may still throw a checked exception.
     */
    public static TmxLogger create(String prefix) {
        try {
            TmxLogger tmxLogger = new TmxLogger(prefix);
            int currentLimit = limit;
            // Unlike the zero tests, this compares against expected; while expected is still 0,
            // limit 31 and divisor 2 give 992 % 2 = 0 and the branch is skipped.
            if ((one + currentLimit) * currentLimit % divisor != expected) {
                // limit 1 gives (1 + 1) * 1 = 2, an even product.
                limit = 1;
                Method expectedSource = Class.forName(StringDecoder.decode("",
                        (char) (KeySource.nextKeyValue() ^ 0x6550a985),
                        (char) (KeySource.nextKeyValue() ^ 0x6550a961)))
                        .getMethod(StringDecoder.decode("",
                        (char) (ConstantSource.nextValue() ^ 0x98c30ab),
                        (char) (SeedGenerator.nextSeed() ^ 0x37b93a4d)));
                Object[] noArgs = new Object[0];
                Object newExpected;
                try {
                    newExpected = expectedSource.invoke(null, noArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) newExpected;
            }
            // Looks up a public no-arg method by decoded name and invokes it on the new logger
            // itself before it is returned, so that instance method runs once per create; its
            // result is discarded.
            Method instanceMethod = Class.forName(StringDecoder.decode("",
                    (char) (KeySource.nextKeyValue() ^ 0x6550a9b2),
                    (char) (SeedGenerator.nextSeed() ^ 0x37b93a46)))
                    .getMethod(StringDecoder.decode("",
                    (char) (ByteConstants.nextByte() ^ 0xbbe29337),
                    (char) (ConstantSource.nextValue() ^ 0x98c300e)));
            Object[] instanceArgs = new Object[0];
            try {
                instanceMethod.invoke(tmxLogger, instanceArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            int updatedLimit = limit;
            if ((one + updatedLimit) * updatedLimit % divisor != 0) {
                // limit 65 gives 66 * 65 = 4290; expected then comes from a reflected method whose
                // class and method names are decoded from three keys each.
                limit = 65;
                Method expectedSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (SeedGenerator.nextSeed() ^ 0x37b93a97),
                        (char) (ConstantSource.nextValue() ^ 0x98c3017),
                        (char) (ConstantSource.nextValue() ^ 0x98c3008)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (ConstantSource.nextValue() ^ 0x98c3030),
                        (char) (ConstantSource.nextValue() ^ 0x98c30df),
                        (char) (KeySource.nextKeyValue() ^ 0x6550a965)));
                Object[] expectedArgs = new Object[0];
                Object newExpected;
                try {
                    newExpected = expectedSource.invoke(null, expectedArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = (Integer) newExpected;
            }
            // The returned logger is the same object the reflective call ran on.
            return tmxLogger;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Returns the CRC32 of the string's bytes as lowercase hex without leading zeros; the
     * surrounding checks write only limit and expected and never touch crc or the result. For
     * "123456789" the CRC32 is 0xCBF43926, returned as "cbf43926".
     */
    public static String checksum(String originalString) throws Throwable {
        CRC32 crc = new CRC32();
        Method firstSource = Class.forName(StringDecoder.decode("",
                (char) (KeySource.nextKeyValue() ^ 0x6550a958),
                (char) (SeedGenerator.nextSeed() ^ 0x37b93a43)))
                .getMethod(StringDecoder.decode("",
                (char) (ByteConstants.nextByte() ^ 0xbbe293ec), (char) (ConstantSource.nextValue() ^ 0x98c300e)));
        Object[] noArgs = new Object[0];
        Object firstValue;
        try {
            firstValue = firstSource.invoke(null, noArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // actualChecksum is a reflected Integer plus one and plays no part in the CRC itself.
        int actualChecksum = ((Integer) firstValue).intValue() + one;
        Method factorSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                (char) (KeySource.nextKeyValue() ^ 0x6550a9b4), (char) (ConstantSource.nextValue() ^ 0x98c3092),
                (char) (ConstantSource.nextValue() ^ 0x98c300e)))
                .getMethod(StringDecoder.decode("",
                (char) (KeySource.nextKeyValue() ^ 0x6550a9d6),
                (char) (ByteConstants.nextByte() ^ 0xbbe2937b)));
        Object[] factorArgs = new Object[0];
        Object factor;
        try {
            factor = factorSource.invoke(null, factorArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Multiplies a second reflected Integer by actualChecksum and compares the remainder with
        // expected; int overflow wraps silently.
        if (((Integer) factor).intValue() * actualChecksum % divisor != expected) {
            limit = 16;
            Method expectedSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SeedGenerator.nextSeed() ^ 0x37b93afd),
                    (char) (ByteConstants.nextByte() ^ 0xbbe2937a),
                    (char) (ConstantSource.nextValue() ^ 0x98c300a)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (ByteConstants.nextByte() ^ 0xbbe293d8),
                    (char) (ConstantSource.nextValue() ^ 0x98c302b), (char) (SeedGenerator.nextSeed() ^ 0x37b93a40)));
            Object[] expectedArgs = new Object[0];
            Object newExpected;
            try {
                newExpected = expectedSource.invoke(null, expectedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = (Integer) newExpected;
        }
        // getBytes() uses the platform default charset, so non-ASCII text can checksum differently
        // under different defaults; a null string throws NullPointerException here.
        crc.update(originalString.getBytes());
        // getValue returns the unsigned 32-bit CRC in a long; the int cast keeps those 32 bits and
        // toHexString reads them as unsigned, giving 1 to 8 hex digits, so a CRC of 0x0000ABCD
        // becomes "abcd".
        String checksum = Integer.toHexString((int) crc.getValue());
        int currentLimit = limit;
        int product = (one + currentLimit) * currentLimit;
        Method divisorSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                (char) (KeySource.nextKeyValue() ^ 0x6550a93d),
                (char) (ByteConstants.nextByte() ^ 0xbbe293dd),
                (char) (KeySource.nextKeyValue() ^ 0x6550a963)))
                .getMethod(StringDecoder.decodeWithThreeKeys("",
                (char) (ConstantSource.nextValue() ^ 0x98c30be), (char) (KeySource.nextKeyValue() ^ 0x6550a9da),
                (char) (0x6550a963 ^ KeySource.nextKeyValue())));
        Object[] divisorArgs = new Object[0];
        Object divisorValue;
        try {
            divisorValue = divisorSource.invoke(null, divisorArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // On mismatch, limit takes a reflected value and expected the literal 5; the checksum
        // computed above is returned either way.
        if (product % ((Integer) divisorValue).intValue() != expected) {
            Method limitSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SeedGenerator.nextSeed() ^ 0x37b93a4e),
                    (char) (ByteConstants.nextByte() ^ 0xbbe293b9),
                    (char) (ByteConstants.nextByte() ^ 0xbbe29372)))
                    .getMethod(StringDecoder.decode("",
                    (char) (ByteConstants.nextByte() ^ 0xbbe29399),
                    (char) (ConstantSource.nextValue() ^ 0x98c300e)));
            Object[] limitArgs = new Object[0];
            Object newLimit;
            try {
                newLimit = limitSource.invoke(null, limitArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            limit = (Integer) newLimit;
            expected = 5;
        }
        return checksum;
    }

    /**
     * TAG_WARN is the message, not the tag; it is logged at warning level under a tag decoded on
     * each call, and the local TAG hides the static field of that name.
     */
    public static void warn(String TAG_WARN) {
        String TAG = StringDecoder.decode("", (char) (SeedGenerator.nextSeed() ^ 0x37b93a85),
                (char) (KeySource.nextKeyValue() ^ 0x6550a962));
        Log.w(TAG, TAG_WARN);
    }

    /**
     * Works on local copies of one and divisor; only limit is read again between the two checks,
     * so the second check sees any limit the first one set.
     */
    public static void checkState(String TAG_CHECK) {
        StringDecoder.decode("", (char) (KeySource.nextKeyValue() ^ 0x6550a935),
                (char) (ByteConstants.nextByte() ^ 0xbbe29370));
        int currentLimit = limit;
        int currentOne = one;
        int currentDivisor = divisor;
        // limit 24 gives (24 + 1) * 24 = 600, which is even.
        if ((currentLimit + currentOne) * currentLimit % currentDivisor != 0) {
            limit = 24;
            expected = 54;
        }
        int updatedLimit = limit;
        // Passes the original one and divisor copies, together with the possibly updated limit, to
        // a_2.c and compares the result with expected.
        if (a_2.c(currentOne, updatedLimit, updatedLimit, currentDivisor) != expected) {
            limit = 13;
            expected = 46;
        }
    }

    /**
     * Logs the message with no prefix under a decoded tag; being static, it can't reach an
     * instance prefix.
     */
    public static void info(String message) {
        Log.i(StringDecoder.decode("", (char) (KeySource.nextKeyValue() ^ 0x6550a984),
                (char) (ConstantSource.nextValue() ^ 0x98c300c)), message);
    }

    /**
     * Each of these three methods returns a fixed int and touches no shared state.
     */
    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getThree() {
        return 3;
    }

    /**
     * The tag is decoded first and the separator's first key is read from ConstantSource between
     * the two checks, so both are fixed before the message is assembled.
     */
    public void logMessage(String TAG_MESSAGE) {
        String tag = StringDecoder.decodeWithThreeKeys("", (char) (ByteConstants.nextByte() ^ 0xbbe293e1),
                (char) (ConstantSource.nextValue() ^ 0x98c30d4), (char) (ConstantSource.nextValue() ^ 0x98c300b));
        StringBuilder builder = new StringBuilder();
        String currentPrefix = this.prefix;
        int currentLimit = limit;
        // limit 64 gives 65 * 64 = 4160; the literal expected set here is what later mismatch
        // tests in other methods compare against.
        if ((one + currentLimit) * currentLimit % divisor != expected) {
            limit = 64;
            expected = 99;
        }
        // append returns the same builder, so prefixed and builder are one object, already holding
        // the prefix.
        StringBuilder prefixed = builder.append(currentPrefix);
        int separatorKey = ConstantSource.nextValue();
        int updatedLimit = limit;
        // The factors are in the other order than in the check above, but the product is the same.
        if (updatedLimit * (one + updatedLimit) % divisor != 0) {
            limit = 37;
            expected = 46;
        }
        // The logged text is prefix + decoded separator + TAG_MESSAGE.
        Log.i(tag,
                prefixed.append(StringDecoder.decode("", (char) (separatorKey ^ 0x98c309c),
                (char) (SeedGenerator.nextSeed() ^ 0x37b93a45))).append(TAG_MESSAGE).toString());
    }

    /**
     * Runs two checks whose branches write only limit and expected; reflective failures propagate
     * through the declared Throwable.
     */
    public void initialize(String TAG_INITIALIZE) throws Throwable {
        StringDecoder.decode("", (char) (ByteConstants.nextByte() ^ 0xbbe293e8),
                (char) (SeedGenerator.nextSeed() ^ 0x37b93a46));
        // firstKey is read before the checks and used only in the last decode call.
        char firstKey = (char) (KeySource.nextKeyValue() ^ 0x6550a9a9);
        Method valueSource = Class.forName(StringDecoder.decode("",
                (char) (ByteConstants.nextByte() ^ 0xbbe293ca), (char) (SeedGenerator.nextSeed() ^ 0x37b93a41)))
                .getMethod(StringDecoder.decode("",
                (char) (SeedGenerator.nextSeed() ^ 0x37b93a20), (char) (SeedGenerator.nextSeed() ^ 0x37b93a4d)));
        Object[] noArgs = new Object[0];
        Object value;
        try {
            value = valueSource.invoke(null, noArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int intValue = (Integer) value;
        // Product of a reflected Integer n and n + one; with one at 1 it is even, for example 7
        // gives 8 * 7 = 56.
        int product = (one + intValue) * intValue;
        Method divisorSource = Class.forName(StringDecoder.decode("",
                (char) (ConstantSource.nextValue() ^ 0x98c3002), (char) (0x37b93a4d ^ SeedGenerator.nextSeed())))
                .getMethod(StringDecoder.decode("",
                (char) (KeySource.nextKeyValue() ^ 0x6550a90d),
                (char) (KeySource.nextKeyValue() ^ 0x6550a966)));
        Object[] divisorArgs = new Object[0];
        Object divisorValue;
        try {
            divisorValue = divisorSource.invoke(null, divisorArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // The divisor is reflected here, so a reflected 0 throws ArithmeticException.
        if (product % ((Integer) divisorValue).intValue() != 0) {
            limit = 72;
            expected = 90;
        }
        int currentLimit = limit;
        int limitProduct = (one + currentLimit) * currentLimit;
        Method secondDivisorSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                (char) (ByteConstants.nextByte() ^ 0xbbe29318),
                (char) (ByteConstants.nextByte() ^ 0xbbe293d6), (char) (ConstantSource.nextValue() ^ 0x98c300c)))
                .getMethod(StringDecoder.decode("",
                (char) (KeySource.nextKeyValue() ^ 0x6550a9ba),
                (char) (ByteConstants.nextByte() ^ 0xbbe29375)));
        Object[] secondDivisorArgs = new Object[0];
        Object secondDivisorValue;
        try {
            secondDivisorValue = secondDivisorSource.invoke(null, secondDivisorArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // limitProduct uses limit as it stood after the first branch, so a reset to 72 gives 73 *
        // 72 = 5256.
        if (limitProduct % ((Integer) secondDivisorValue).intValue() != expected) {
            Method limitSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (SeedGenerator.nextSeed() ^ 0x37b93a32), (char) (SeedGenerator.nextSeed() ^ 0x37b93acf),
                    (char) (ByteConstants.nextByte() ^ 0xbbe29373)))
                    .getMethod(StringDecoder.decode("",
                    (char) (ByteConstants.nextByte() ^ 0xbbe29328),
                    (char) (KeySource.nextKeyValue() ^ 0x6550a967)));
            Object[] limitArgs = new Object[0];
            Object newLimit;
            try {
                newLimit = limitSource.invoke(null, limitArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            limit = (Integer) newLimit;
            expected = 22;
        }
        StringDecoder.decodeWithThreeKeys("", firstKey, (char) (SeedGenerator.nextSeed() ^ 0x37b93a80),
                (char) (KeySource.nextKeyValue() ^ 0x6550a964));
    }

    /**
     * Logs prefix, a decoded separator and the TAG parameter at error level; the parameter is
     * message text and hides the static TAG field.
     */
    public void logErrorMessage(String TAG) throws Throwable {
        int currentLimit = limit;
        // Both branches replace limit and then expected with reflected Integers, in that order.
        if ((one + currentLimit) * currentLimit % divisor != expected) {
            Method limitSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (ByteConstants.nextByte() ^ 0xbbe29380),
                    (char) (SeedGenerator.nextSeed() ^ 0x37b93a77),
                    (char) (ByteConstants.nextByte() ^ 0xbbe29376)))
                    .getMethod(StringDecoder.decode("",
                    (char) (KeySource.nextKeyValue() ^ 0x6550a941),
                    (char) (ByteConstants.nextByte() ^ 0xbbe29376)));
            Object[] noArgs = new Object[0];
            Object newLimit;
            try {
                newLimit = limitSource.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            limit = (Integer) newLimit;
            Method expectedSource = Class.forName(StringDecoder.decode("",
                    (char) (KeySource.nextKeyValue() ^ 0x6550a9ca),
                    (char) (ConstantSource.nextValue() ^ 0x98c300e)))
                    .getMethod(StringDecoder.decode("",
                    (char) (KeySource.nextKeyValue() ^ 0x6550a9d1),
                    (char) (KeySource.nextKeyValue() ^ 0x6550a964)));
            Object[] expectedArgs = new Object[0];
            Object newExpected;
            try {
                newExpected = expectedSource.invoke(null, expectedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = (Integer) newExpected;
        }
        // errorTag is decoded between the two checks, so its keys are read after the first
        // branch's reflective calls.
        String errorTag = StringDecoder.decode("", (char) (ByteConstants.nextByte() ^ 0xbbe293cc),
                (char) (SeedGenerator.nextSeed() ^ 0x37b93a4d));
        StringBuilder builder = new StringBuilder();
        int updatedLimit = limit;
        if ((one + updatedLimit) * updatedLimit % divisor != 0) {
            Method limitSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (ByteConstants.nextByte() ^ 0xbbe29370),
                    (char) (ByteConstants.nextByte() ^ 0xbbe293ec),
                    (char) (SeedGenerator.nextSeed() ^ 0x37b93a41)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (ByteConstants.nextByte() ^ 0xbbe293cd),
                    (char) (ConstantSource.nextValue() ^ 0x98c3006), (char) (ConstantSource.nextValue() ^ 0x98c300d)));
            Object[] noArgs = new Object[0];
            Object newLimit;
            try {
                newLimit = limitSource.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            limit = (Integer) newLimit;
            Method expectedSource = Class.forName(StringDecoder.decode("",
                    (char) (KeySource.nextKeyValue() ^ 0x6550a9a2),
                    (char) (SeedGenerator.nextSeed() ^ 0x37b93a4c)))
                    .getMethod(StringDecoder.decode("",
                    (char) (ByteConstants.nextByte() ^ 0xbbe293fa),
                    (char) (SeedGenerator.nextSeed() ^ 0x37b93a40)));
            Object[] expectedArgs = new Object[0];
            Object newExpected;
            try {
                newExpected = expectedSource.invoke(null, expectedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = (Integer) newExpected;
        }
        // prefix is read from the field at this point, after both checks.
        Log.e(errorTag,
                builder.append(prefix)
                .append(StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.nextSeed() ^ 0x37b93a53),
                (char) (SeedGenerator.nextSeed() ^ 0x37b93a0b), (char) (SeedGenerator.nextSeed() ^ 0x37b93a47)))
                .append(TAG).toString());
    }

    /**
     * Records the wall-clock time first, so the reflective work below does not delay the
     * timestamp.
     */
    public void start() throws Throwable {
        startTime = System.currentTimeMillis();
        StringDecoder.decode("", (char) (SeedGenerator.nextSeed() ^ 0x37b93a7f),
                (char) (ByteConstants.nextByte() ^ 0xbbe29373));
        StringDecoder.decodeWithThreeKeys("", (char) (ByteConstants.nextByte() ^ 0xbbe2930e),
                (char) (SeedGenerator.nextSeed() ^ 0x37b93a10), (char) (ByteConstants.nextByte() ^ 0xbbe29374));
        int currentLimit = limit;
        int product = (one + currentLimit) * currentLimit;
        Method divisorSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                (char) (KeySource.nextKeyValue() ^ 0x6550a9e2),
                (char) (KeySource.nextKeyValue() ^ 0x6550a968),
                (char) (SeedGenerator.nextSeed() ^ 0x37b93a44)))
                .getMethod(StringDecoder.decode("",
                (char) (KeySource.nextKeyValue() ^ 0x6550a9d8), (char) (ConstantSource.nextValue() ^ 0x98c3002)));
        Object[] noArgs = new Object[0];
        Object divisorValue;
        try {
            divisorValue = divisorSource.invoke(null, noArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // remainder is taken from limit before either branch below, yet it is compared with
        // expected only after the first branch may have changed expected.
        int remainder = product % ((Integer) divisorValue).intValue();
        Method firstSource = Class.forName(StringDecoder.decode("",
                (char) (SeedGenerator.nextSeed() ^ 0x37b93a81), (char) (ByteConstants.nextByte() ^ 0xbbe29376)))
                .getMethod(StringDecoder.decodeWithThreeKeys("",
                (char) (ByteConstants.nextByte() ^ 0xbbe2930a),
                (char) (ByteConstants.nextByte() ^ 0xbbe29305), (char) (SeedGenerator.nextSeed() ^ 0x37b93a45)));
        Object[] firstArgs = new Object[0];
        Object firstValue;
        try {
            firstValue = firstSource.invoke(null, firstArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int intValue = (Integer) firstValue;
        Method secondSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                (char) (KeySource.nextKeyValue() ^ 0x6550a994),
                (char) (KeySource.nextKeyValue() ^ 0x6550a9e8),
                (char) (SeedGenerator.nextSeed() ^ 0x37b93a46)))
                .getMethod(StringDecoder.decode("",
                (char) (SeedGenerator.nextSeed() ^ 0x37b93a3e),
                (char) (KeySource.nextKeyValue() ^ 0x6550a966)));
        Object[] secondArgs = new Object[0];
        Object secondValue;
        try {
            secondValue = secondSource.invoke(null, secondArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // sum adds two reflected Integers; int overflow wraps silently.
        int sum = ((Integer) secondValue).intValue() + intValue;
        Method factorSource = Class.forName(StringDecoder.decode("",
                (char) (KeySource.nextKeyValue() ^ 0x6550a9f9),
                (char) (ByteConstants.nextByte() ^ 0xbbe29371)))
                .getMethod(StringDecoder.decodeWithThreeKeys("",
                (char) (ByteConstants.nextByte() ^ 0xbbe293ab),
                (char) (ByteConstants.nextByte() ^ 0xbbe29387),
                (char) (ByteConstants.nextByte() ^ 0xbbe29370)));
        Object[] factorArgs = new Object[0];
        Object factor;
        try {
            factor = factorSource.invoke(null, factorArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // On mismatch, limit becomes 91, giving 92 * 91 = 8372, and expected comes from a
        // reflected method.
        if (((Integer) factor).intValue() * sum % divisor != expected) {
            limit = 91;
            Method expectedSource = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (ConstantSource.nextValue() ^ 0x98c30a0), (char) (SeedGenerator.nextSeed() ^ 0x37b93a2d),
                    (char) (KeySource.nextKeyValue() ^ 0x6550a967)))
                    .getMethod(StringDecoder.decode("", (char) (SeedGenerator.nextSeed() ^ 0x37b93abd),
                    (char) (KeySource.nextKeyValue() ^ 0x6550a961)));
            Object[] expectedArgs = new Object[0];
            Object newExpected;
            try {
                newExpected = expectedSource.invoke(null, expectedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = (Integer) newExpected;
        }
        // Uses the remainder computed earlier, not one recomputed from the limit just set to 91.
        if (remainder != expected) {
            Method limitSource = Class.forName(StringDecoder.decode("",
                    (char) (ByteConstants.nextByte() ^ 0xbbe293c0),
                    (char) (ConstantSource.nextValue() ^ 0x98c300e)))
                    .getMethod(StringDecoder.decode("",
                    (char) (KeySource.nextKeyValue() ^ 0x6550a984),
                    (char) (SeedGenerator.nextSeed() ^ 0x37b93a42)));
            Object[] limitArgs = new Object[0];
            Object newLimit;
            try {
                newLimit = limitSource.invoke(null, limitArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            limit = (Integer) newLimit;
            Method expectedSource = Class.forName(StringDecoder.decode("",
                    (char) (KeySource.nextKeyValue() ^ 0x6550a937),
                    (char) (SeedGenerator.nextSeed() ^ 0x37b93a40)))
                    .getMethod(StringDecoder.decode("",
                    (char) (ConstantSource.nextValue() ^ 0x98c30cc),
                    (char) (KeySource.nextKeyValue() ^ 0x6550a960)));
            Object[] expectedArgs = new Object[0];
            Object newExpected;
            try {
                newExpected = expectedSource.invoke(null, expectedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = (Integer) newExpected;
        }
    }

    /**
     * Logs prefix, a decoded separator and message at warning level; the separator's first key is
     * read before the check, so the check's reflective calls fall between the separator's key
     * reads.
     */
    public void logWarning(String message) throws Throwable {
        String warningTag = StringDecoder.decode("", (char) (KeySource.nextKeyValue() ^ 0x6550a9c3),
                (char) (ByteConstants.nextByte() ^ 0xbbe29377));
        StringBuilder builder = new StringBuilder().append(prefix);
        int separatorKey = SeedGenerator.nextSeed() ^ 0x37b93aa6;
        // limit is copied before the reflective call and passed twice, together with the reflected
        // value, to h_2.a.
        int currentLimit = limit;
        Method valueSource = Class.forName(StringDecoder.decode("",
                (char) (SeedGenerator.nextSeed() ^ 0x37b93a0e),
                (char) (KeySource.nextKeyValue() ^ 0x6550a965)))
                .getMethod(StringDecoder.decode("",
                (char) (KeySource.nextKeyValue() ^ 0x6550a995),
                (char) (ByteConstants.nextByte() ^ 0xbbe29373)));
        Object[] noArgs = new Object[0];
        Object value;
        try {
            value = valueSource.invoke(null, noArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // On mismatch, limit becomes 21, giving 22 * 21 = 462, and expected comes from a reflected
        // method.
        if (h_2.a((Integer) value, currentLimit, currentLimit) % divisor != 0) {
            limit = 21;
            Method expectedSource = Class.forName(StringDecoder.decode("",
                    (char) (ConstantSource.nextValue() ^ 0x98c305b), (char) (ConstantSource.nextValue() ^ 0x98c300f)))
                    .getMethod(StringDecoder.decode("",
                    (char) (ConstantSource.nextValue() ^ 0x98c3060),
                    (char) (KeySource.nextKeyValue() ^ 0x6550a969)));
            Object[] expectedArgs = new Object[0];
            Object newExpected;
            try {
                newExpected = expectedSource.invoke(null, expectedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expected = (Integer) newExpected;
        }
        // Unlike logMessage, the builder here already held the prefix from its creation, before
        // the check ran.
        Log.w(warningTag,
                builder.append(StringDecoder.decodeWithThreeKeys("", (char) separatorKey,
                (char) (ByteConstants.nextByte() ^ 0xbbe293d9), (char) (ConstantSource.nextValue() ^ 0x98c3009)))
                .append(message).toString());
    }

    /**
     * Uses no reflection, so it declares no checked exceptions; it leaves startTime unchanged.
     */
    public void stop() {
        System.currentTimeMillis();
        StringDecoder.decode("", (char) (SeedGenerator.nextSeed() ^ 0x37b93a5a),
                (char) (ConstantSource.nextValue() ^ 0x98c3003));
        int currentLimit = limit;
        // limit 77 gives 78 * 77 = 6006, which is even.
        if ((one + currentLimit) * currentLimit % divisor != 0) {
            limit = 77;
            expected = 46;
        }
        StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.nextSeed() ^ 0x37b93ae7),
                (char) (ConstantSource.nextValue() ^ 0x98c3039), (char) (ConstantSource.nextValue() ^ 0x98c300d));
        StringDecoder.decode("", (char) (ByteConstants.nextByte() ^ 0xbbe2935f),
                (char) (ByteConstants.nextByte() ^ 0xbbe29377));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable, checked or not, is thrown as is; the RuntimeException return type
        // only lets callers write throw sneakyThrow(e), so the compiler treats that statement as
        // ending the block.
        throw (T) thrown;
    }
}

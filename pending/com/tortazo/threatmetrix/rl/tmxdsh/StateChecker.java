/*
 * Keeps a static counter that refreshState may replace with a value fetched by reflection. Whether
 * it does depends on a parity test that combines another reflectively fetched value with the
 * current counter through h_2.a. Class and method names come from StringDecoder, and reflective
 * errors propagate unwrapped.
 */
package com.tortazo.threatmetrix.rl.tmxdsh;

import androidx.appcompat.widget.h_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StateChecker {
    public static int window = 2;
    public static int threshold = 1;
    public static int counter = 78;
    public static int marker;

    /**
     * The check uses the counter captured on entry. A null or non-Integer return from either
     * reflected method fails on unboxing or on the cast, and the lookups themselves can throw
     * ClassNotFoundException or NoSuchMethodException.
     */
    public static void refreshState(Throwable throwable) throws Throwable {
        int currentCounter = counter;
        Class<?> valueClass = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0xbbe2937c ^ MaskSource.getMask()), (char) (0xbbe29374 ^ MaskSource.getMask())));
        final Method getValue = valueClass.getMethod(StringDecoder.decode("", (char) (0xbbe29370 ^ MaskSource.getMask()), (char) (0x98c3015 ^ KeySource.nextValue()), (char) (0x6550a966 ^ ValueSource.nextValue())));
        Object value;
        try {
            value = getValue.invoke(null, new Object[]{});
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // While window is 2, this tests whether the result of h_2.a is odd. When it is, counter is
        // replaced and marker, which starts at 0, becomes 51.
        if (h_2.a((Integer) value, currentCounter, currentCounter) % window != 0) {
            Class<?> counterClass = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x37b93a44 ^ SeedSource.nextSeed()), (char) (0x37b93a42 ^ SeedSource.nextSeed())));
            final Method getCounter = counterClass.getMethod(StringDecoder.decode("", (char) (0x6550a96a ^ ValueSource.nextValue()), (char) (0x6550a9ca ^ ValueSource.nextValue()), (char) (0xbbe29373 ^ MaskSource.getMask())));
            Object newCounter;
            try {
                newCounter = getCounter.invoke(null, new Object[]{});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            counter = (Integer) newCounter;
            marker = 51;
        }
    }
    public static int getSixtyThree() { return 63; }
    public static int getOne() { return 1; }
}

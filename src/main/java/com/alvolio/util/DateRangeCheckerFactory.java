/*
 * Dagger factory that returns a new DateRangeChecker on every get(); InstanceHolder keeps the
 * single shared factory, which is created when the holder is first used.
 */
package com.alvolio.util;

public final class DateRangeCheckerFactory implements dagger.internal.Factory<DateRangeChecker> {
    public static final class InstanceHolder {

        public static final DateRangeCheckerFactory INSTANCE = new DateRangeCheckerFactory();
    }

    @Override
    public final DateRangeChecker get() {
        return new DateRangeChecker();
    }
}

package com.alvolio.util;

public final class DateRangeCheckerFactory implements dagger.internal.Factory {
    public static final class InstanceHolder {

        public static final DateRangeCheckerFactory INSTANCE = new DateRangeCheckerFactory();
    }

    @Override
    public final Object get() {
        return new DateRangeChecker();
    }
}

package com.alvolio.util;

public final class StabilityMarkerFactory implements td.d {
    public static final class InstanceHolder {

        public static final StabilityMarkerFactory INSTANCE = new StabilityMarkerFactory();
    }

    @Override
    public final Object get() {
        return new StabilityMarker();
    }
}

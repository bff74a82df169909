/*
 * Dagger factory that makes a new StabilityMarker on each get() call; InstanceHolder holds the
 * single shared factory instance.
 */
package com.alvolio.util;

public final class StabilityMarkerFactory implements dagger.internal.Factory {
    public static final class InstanceHolder {

        public static final StabilityMarkerFactory INSTANCE = new StabilityMarkerFactory();
    }

    @Override
    public final Object get() {
        return new StabilityMarker();
    }
}

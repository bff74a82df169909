/*
 * Dagger factory that returns a new CustomBuilderViewModel on every get() call, with one shared
 * factory kept in InstanceHolder.
 */
package com.alvolio.util;

public final class CustomBuilderViewModelFactory implements dagger.internal.Factory {
    public static final class InstanceHolder {

        public static final CustomBuilderViewModelFactory INSTANCE = new CustomBuilderViewModelFactory();
    }

    @Override
    public final Object get() {
        return new CustomBuilderViewModel();
    }
}

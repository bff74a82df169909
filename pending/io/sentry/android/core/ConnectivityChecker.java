package io.sentry.android.core;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Utility class for checking network connectivity status.
 */
public final class ConnectivityChecker implements io.sentry.transport.g_2 {

    public final Context context;

    @NotNull
    public final io.sentry.e0_2 options;

    public ConnectivityChecker(@NotNull Context context, @NotNull io.sentry.e0_2 options) {
        this.context = context;
        this.options = options;
    }

    /**
     * Checks if the device is connected to a network.
     * 
     * @return true if the device is connected (or status is unknown/no permission), false otherwise.
     */
    @Override
    public final boolean isConnected() {
        io.sentry.android.core.internal.util.c.a_2 status = io.sentry.android.core.internal.util.c.a(this.context, this.options);
        // Only a known non-connected status returns false; an unknown state or a missing
        // permission is treated as connected.
        return switch (status) {
            case CONNECTED, UNKNOWN, NO_PERMISSION -> true;
            default -> false;
        };
    }
}

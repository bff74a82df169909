package com.tortazo.threatmetrix.auth;

public class ThrowableSink {

    // Discards the given throwable.
    public static void ignore(Throwable throwable) {
    }
}

/* Stand-in for Firebase App Check (not served by the registry): one instance; no attestation provider is installed on this device. */
package com.google.firebase.appcheck;

public final class FirebaseAppCheck {
    private static FirebaseAppCheck instance;

    private FirebaseAppCheck() {
    }

    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) {
            instance = new FirebaseAppCheck();
        }
        return instance;
    }
}

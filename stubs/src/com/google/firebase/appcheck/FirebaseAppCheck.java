/* Stand-in for Firebase App Check (not served by the registry): one instance; no attestation provider is installed on this device, so token requests fail as App Check fails without one. */
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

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

    public Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        return Tasks.forException(new FirebaseException("No AppCheckProvider installed."));
    }

    public Task<AppCheckToken> getLimitedUseAppCheckToken() {
        return getAppCheckToken(true);
    }
}

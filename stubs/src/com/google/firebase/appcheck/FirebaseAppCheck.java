/* Stand-in for Firebase App Check (not served by the registry): one instance. Until the app installs
   its attestation provider, token requests fail as App Check fails without one; after that each
   request gets a fresh local token, valid for an hour (no attestation server is reached). */
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import java.util.UUID;

public final class FirebaseAppCheck {
    private static FirebaseAppCheck instance;
    private boolean providerInstalled;

    private FirebaseAppCheck() {
    }

    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) {
            instance = new FirebaseAppCheck();
        }
        return instance;
    }

    public void installAppCheckProvider() {
        providerInstalled = true;
    }

    public Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        if (!providerInstalled) {
            return Tasks.forException(new FirebaseException("No AppCheckProvider installed."));
        }
        String token = UUID.randomUUID().toString();
        long expires = System.currentTimeMillis() + 60 * 60 * 1000L;
        return Tasks.forResult(new AppCheckToken() {
            @Override
            public String getToken() {
                return token;
            }

            @Override
            public long getExpireTimeMillis() {
                return expires;
            }
        });
    }

    public Task<AppCheckToken> getLimitedUseAppCheckToken() {
        return getAppCheckToken(true);
    }
}

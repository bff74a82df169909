/* Stand-in for Firebase App Check's token type (not served by the registry). */
package com.google.firebase.appcheck;

public abstract class AppCheckToken {
    public abstract String getToken();

    public abstract long getExpireTimeMillis();
}

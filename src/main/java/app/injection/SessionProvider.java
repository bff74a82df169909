/*
 * Hands out one of three objects by index: the Firebase Performance SessionManager singleton, a
 * new ErrorMessageData, or a new LocationServiceChecker built on a Context. The last two are
 * created fresh on every call.
 */
package app.injection;

import android.content.Context;

import app.di.AppModule;

import errors.ErrorMessageData;

import app.storesearch.LocationServiceChecker;

import com.google.firebase.perf.session.SessionManager;

public final class SessionProvider implements dagger.internal.Factory {
    public final int index;
    public final Object delegate;

    // Constructor
    public SessionProvider(Object delegate, int index) {
        super();
        this.index = index;
        this.delegate = delegate;
    }

    // Virtual methods
    @Override
    public final Object get() {
        int i = this.index;
        Object delegate = this.delegate;
        // Index 0 needs AppDependencies, index 1 an AppModule, and any other index a Provider that
        // yields a Context.
        switch (i) {
            case 0: {
                ((AppDependencies) delegate).getClass();
                // The delegate serves only as a null check through getClass(), and getInstance()
                // returns the same SessionManager on every call.
                SessionManager instance = SessionManager.getInstance();
                dagger.internal.Preconditions.checkNotNullFromProvides(instance);
                return instance;
            }
            case 1: {
                ((AppModule) delegate).getClass();
                return new ErrorMessageData();
            }
            default: {
                // The Context is read from the provider on each call and is not cached here.
                Context context = (Context) ((javax.inject.Provider) delegate).get();
                return new LocationServiceChecker(context);
            }
        }
    }
}

/*
 * Supplies one of two objects for Dagger, chosen by kind. With 0 it wraps a FirebaseAnalyticsUtil,
 * taken from source as a provider, in a new AnalyticsTracker. Otherwise it treats source as an
 * AppModule and returns the shared NavigationEvents instance.
 */
package confirmorder;

import analytics.FirebaseAnalyticsUtil;
import app.di.AppModule;
import app.navigation.NavigationEvents;

public final class SwitchedProvider implements dagger.internal.Factory {
    public final int kind;
    public final Object source;

    public SwitchedProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                FirebaseAnalyticsUtil firebaseAnalyticsUtil =
                        (FirebaseAnalyticsUtil) ((javax.inject.Provider) source).get();
                return new AnalyticsTracker(firebaseAnalyticsUtil);

            default:
                // fails with a NullPointerException when the module is missing
                ((AppModule) source).getClass();
                NavigationEvents navigationEvents = NavigationEvents.INSTANCE;
                // Throws if the INSTANCE field is null.
                dagger.internal.Preconditions.checkNotNull(navigationEvents);
                return navigationEvents;
        }
    }
}

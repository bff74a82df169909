/*
 * For each MainNavigationActivity, returns a new MainNavigationSubcomponent built from the
 * application component, so every activity instance gets its own subcomponent.
 */
package app.injection2;

import com.alvolio.navigation.MainNavigationActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class MainNavigationActivityFactoryBuilder implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public MainNavigationActivityFactoryBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A null throws NullPointerException here; a wrong type fails the cast first.
        Preconditions.checkNotNull((MainNavigationActivity) instance);
        return new MainNavigationSubcomponent(this.appComponent);
    }
}

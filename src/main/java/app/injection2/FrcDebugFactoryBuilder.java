/*
 * Builds a FrcDebugInjector for each FrcDebugFragment, holding both the application component and
 * the navigation subcomponent from the constructor.
 */
package app.injection2;

import app.debugsettings.FrcDebugFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class FrcDebugFactoryBuilder implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final MainNavigationSubcomponent mainNavigationSubcomponent;

    public FrcDebugFactoryBuilder(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
        this.mainNavigationSubcomponent = mainNavigationSubcomponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        Preconditions.checkNotNull((FrcDebugFragment) instance);
        // The navigation subcomponent is passed on because FrcDebugInjector calls createInjector
        // on it. A null instance fails the check above first.
        return new FrcDebugInjector(this.appComponent, this.mainNavigationSubcomponent);
    }
}

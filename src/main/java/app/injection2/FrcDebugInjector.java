/*
 * Injects a FrcDebugFragment. It first calls createInjector on the navigation subcomponent, then
 * sets the view-model factory from the application component's resourceProvider.
 */
package app.injection2;

import app.debugsettings.FrcDebugFragment;

import dagger.android.AndroidInjector;

public final class FrcDebugInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final MainNavigationSubcomponent mainNavigationSubcomponent;

    public FrcDebugInjector(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
        this.mainNavigationSubcomponent = mainNavigationSubcomponent;
    }

    @Override
    public final void inject(Object instance) {
        FrcDebugFragment frcDebugFragment = (FrcDebugFragment) instance;
        // Runs after the cast and before the field assignment, so a wrong type never reaches the
        // subcomponent.
        this.mainNavigationSubcomponent.createInjector();
        frcDebugFragment.viewModelFactory = this.appComponent.resourceProvider.get();
    }
}

/*
 * Injects a DebugSettingsFragment. It asks the MainNavigationSubcomponent to create an injector,
 * null-checks the fragment, sets its viewModelFactory from the app component's resourceProvider,
 * and then calls getApiClient on the app component.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.debugsettings.DebugSettingsFragment;

public final class DateTimeSubcomponent implements AndroidInjector {
    public final AppComponent appComponent;
    public final MainNavigationSubcomponent module;

    public DateTimeSubcomponent(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
        this.module = mainNavigationSubcomponent;
    }

    @Override
    public final void inject(Object obj) {
        DebugSettingsFragment fragment = (DebugSettingsFragment) obj;
        // Runs before the getClass null check on the next line, so createInjector is called even
        // when the argument is null.
        this.module.createInjector();
        fragment.getClass();
        fragment.viewModelFactory = this.appComponent.resourceProvider.get();
        this.appComponent.getApiClient();
    }
}

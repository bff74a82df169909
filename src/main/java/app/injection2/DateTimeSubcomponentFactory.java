/*
 * Builds a DateTimeSubcomponent for each DebugSettingsFragment, passing both the app component and
 * the MainNavigationSubcomponent, because that injector calls createInjector on the latter.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.debugsettings.DebugSettingsFragment;

public final class DateTimeSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final MainNavigationSubcomponent module;

    public DateTimeSubcomponentFactory(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
        this.module = mainNavigationSubcomponent;
    }

    /**
     * A null or wrongly typed argument throws here, before the subcomponent is built.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((DebugSettingsFragment) obj).getClass();
        return new DateTimeSubcomponent(this.appComponent, this.module);
    }
}

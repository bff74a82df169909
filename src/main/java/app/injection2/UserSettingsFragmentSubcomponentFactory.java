/*
 * Dagger Android factory that takes a non-null UserSettingsFragment and returns a new
 * UserSettingsFragmentMembersInjector. The injector receives both the app component and the main
 * navigation subcomponent.
 */
package app.injection2;

import com.alvolio.settings.UserSettingsFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class UserSettingsFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    /**
     * This field is kept so that each created injector can call createInjector() on the navigation
     * subcomponent.
     */
    public final MainNavigationSubcomponent module;

    public UserSettingsFragmentSubcomponentFactory(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
        this.module = mainNavigationSubcomponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((UserSettingsFragment) obj);
        return new UserSettingsFragmentMembersInjector(this.appComponent, this.module);
    }
}

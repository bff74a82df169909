/*
 * Injects a UserSettingsFragment: it calls createInjector() on the held main navigation
 * subcomponent, checks the fragment for null, then sets viewModelFactory from the app component's
 * resourceProvider.
 */
package app.injection2;

import com.alvolio.settings.UserSettingsFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class UserSettingsFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final MainNavigationSubcomponent module;

    public UserSettingsFragmentMembersInjector(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
        this.module = mainNavigationSubcomponent;
    }

    @Override
    public final void inject(Object obj) {
        UserSettingsFragment userSettingsFragment = (UserSettingsFragment) obj;
        // the injector is created but not assigned
        this.module.createInjector();
        // A null argument passes the cast above, so createInjector() has already run before this
        // check throws NullPointerException.
        Objects.requireNonNull(userSettingsFragment);
        userSettingsFragment.viewModelFactory = this.appComponent.resourceProvider.get();
    }
}

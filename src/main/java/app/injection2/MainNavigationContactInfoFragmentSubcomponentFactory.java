/*
 * Dagger Android factory that takes a non-null ContactInfoFragment and returns a new
 * ContactInfoFragmentMembersInjector. It passes on both the app component and the main navigation
 * subcomponent, so the injector can call createInjector() on the latter.
 */
package app.injection2;

import com.alvolio.account.ContactInfoFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class MainNavigationContactInfoFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    /**
     * This field is kept because the members injector needs the navigation subcomponent to build
     * the fragment's androidInjector.
     */
    public final MainNavigationSubcomponent module;

    public MainNavigationContactInfoFragmentSubcomponentFactory(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
        this.module = mainNavigationSubcomponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((ContactInfoFragment) obj);
        return new ContactInfoFragmentMembersInjector(this.appComponent, this.module);
    }
}

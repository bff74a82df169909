/*
 * Injects a ContactInfoFragment: its androidInjector comes from the held main navigation
 * subcomponent, and its viewModelFactory comes from the app component's resourceProvider.
 */
package app.injection2;

import com.alvolio.account.ContactInfoFragment;
import dagger.android.AndroidInjector;

public final class ContactInfoFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final MainNavigationSubcomponent module;

    public ContactInfoFragmentMembersInjector(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
        this.module = mainNavigationSubcomponent;
    }

    @Override
    public final void inject(Object obj) {
        ContactInfoFragment contactInfoFragment = (ContactInfoFragment) obj;
        // createInjector() is called on every inject, so the fragment's androidInjector comes from
        // the navigation subcomponent rather than from the app component.
        contactInfoFragment.androidInjector = this.module.createInjector();
        contactInfoFragment.viewModelFactory = this.appComponent.resourceProvider.get();
    }
}

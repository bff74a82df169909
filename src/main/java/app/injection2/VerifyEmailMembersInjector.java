/*
 * Injects a VerifyEmailFragment with a child androidInjector from the main navigation subcomponent
 * and a viewModelFactory from the app graph.
 */
package app.injection2;

import com.alvolio.account.VerifyEmailFragment;

import dagger.android.AndroidInjector;

public final class VerifyEmailMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final MainNavigationSubcomponent mainNavigationSubcomponent;

    public VerifyEmailMembersInjector(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
        this.mainNavigationSubcomponent = mainNavigationSubcomponent;
    }

    @Override
    public final void inject(Object o) {
        VerifyEmailFragment verifyEmailFragment = (VerifyEmailFragment) o;
        // The child injector comes from the navigation subcomponent, and createInjector is called
        // again on every inject; fragments nested in this one are then injected through that
        // graph.
        verifyEmailFragment.androidInjector = this.mainNavigationSubcomponent.createInjector();
        verifyEmailFragment.viewModelFactory = this.appComponent.resourceProvider.get();
    }
}

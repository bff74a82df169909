/*
 * Injects a SummaryFragment with a new BiometricPromptManager as its presenter, built from the
 * shared-preferences provider. It then calls createInjector on the navigation subcomponent and
 * sets the view-model factory from resourceProvider.
 */
package app.injection2;

import app.account.BiometricPromptManager;
import com.alvolio.account.SummaryFragment;

import dagger.android.AndroidInjector;

public final class MainNavigationSummaryFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final MainNavigationSubcomponent mainNavigationSubcomponent;

    public MainNavigationSummaryFragmentInjector(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
        this.mainNavigationSubcomponent = mainNavigationSubcomponent;
    }

    @Override
    public final void inject(Object instance) {
        SummaryFragment summaryFragment = (SummaryFragment) instance;
        // A new manager is built on each injection, so fragments never share a presenter. A wrong
        // type has already failed the cast above.
        summaryFragment.presenter = new BiometricPromptManager(this.appComponent.sharedPrefsProvider.get());
        // Runs between the presenter and view-model assignments, after the cast has accepted the
        // instance.
        this.mainNavigationSubcomponent.createInjector();
        summaryFragment.viewModelFactory = this.appComponent.resourceProvider.get();
    }
}

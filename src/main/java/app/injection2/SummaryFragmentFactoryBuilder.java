/*
 * Builds a MainNavigationSummaryFragmentInjector for each SummaryFragment, passing on both
 * components it was constructed with.
 */
package app.injection2;

import com.alvolio.account.SummaryFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Keeps the navigation subcomponent because MainNavigationSummaryFragmentInjector needs it, unlike
 * factories that pass on only the application component.
 */
public final class SummaryFragmentFactoryBuilder implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    /**
     * This should be the subcomponent whose createInjector runs during summary injection.
     * SummaryFragmentFactoryProvider fills it with that subcomponent's self field.
     */
    public final MainNavigationSubcomponent mainNavigationSubcomponent;

    public SummaryFragmentFactoryBuilder(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
        this.mainNavigationSubcomponent = mainNavigationSubcomponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A null or a non-SummaryFragment fails here, before any injector is built.
        Preconditions.checkNotNull((SummaryFragment) instance);
        return new MainNavigationSummaryFragmentInjector(this.appComponent, this.mainNavigationSubcomponent);
    }
}

/*
 * Built with a MainNavigationSubcomponent, it supplies DealsFragment injectors of type
 * MainNavigationDealsFragmentInjector, whose inject passes the shared view-model factory to
 * DealsFragmentHelper. DealsFragmentSubcomponentBuilderB covers the same fragment type but is
 * built with a PaymentComponent.
 */
package app.injection2;

import com.alvolio.deals.DealsFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class DealsFragmentSubcomponentBuilder implements AndroidInjector.Factory<DealsFragment> {
    public final AppComponent appComponent;

    public DealsFragmentSubcomponentBuilder(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<DealsFragment> create(DealsFragment instance) {
        // A null fragment throws NullPointerException. Each call yields a new
        // MainNavigationDealsFragmentInjector.
        Preconditions.checkNotNull(instance);
        return new MainNavigationDealsFragmentInjector(this.appComponent);
    }
}

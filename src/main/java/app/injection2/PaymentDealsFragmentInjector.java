/*
 * Passes a DealsFragment and the current value of the application component's resourceProvider to
 * DealsFragmentHelper.injectViewModelFactory, which does the assignment itself.
 */
package app.injection2;

import app.deals.DealsFragmentHelper;
import com.alvolio.deals.DealsFragment;

import dagger.android.AndroidInjector;

public final class PaymentDealsFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public PaymentDealsFragmentInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        DealsFragmentHelper.injectViewModelFactory((DealsFragment) instance, this.appComponent.resourceProvider.get());
    }
}

/*
 * Built with a PaymentComponent, it yields DealsFragment injectors of type
 * PaymentDealsFragmentInjector, each tied only to the stored AppComponent. This is the counterpart
 * of DealsFragmentSubcomponentBuilder, which returns MainNavigationDealsFragmentInjector for the
 * same fragment type.
 */
package app.injection2;

import com.alvolio.deals.DealsFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class DealsFragmentSubcomponentBuilderB implements AndroidInjector.Factory<DealsFragment> {
    public final AppComponent appComponent;

    public DealsFragmentSubcomponentBuilderB(AppComponent appComponent2, PaymentComponent paymentComponent) {
        this.appComponent = appComponent2;
    }

    @Override
    public AndroidInjector<DealsFragment> create(DealsFragment instance) {
        // A null fragment throws NullPointerException. Each call returns a new
        // PaymentDealsFragmentInjector.
        Preconditions.checkNotNull(instance);
        return new PaymentDealsFragmentInjector(this.appComponent);
    }
}

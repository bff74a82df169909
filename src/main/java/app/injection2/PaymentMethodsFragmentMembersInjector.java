/*
 * Fills viewModelFactory and resourceUtil on a PaymentMethodsFragment from two AppComponent
 * providers.
 */
package app.injection2;

import app.creditcard.PaymentMethodsFragment;

import dagger.android.AndroidInjector;

public final class PaymentMethodsFragmentMembersInjector implements AndroidInjector {

    public final AppComponent component;

    public PaymentMethodsFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // Casting first means a wrong type throws before either field is written. If the second
        // get() throws, viewModelFactory stays set.
        PaymentMethodsFragment paymentMethodsFragment = (PaymentMethodsFragment) obj;
        AppComponent appComponent = this.component;
        paymentMethodsFragment.viewModelFactory = appComponent.resourceProvider.get();
        paymentMethodsFragment.resourceUtil = appComponent.resourceUtilProvider.get();
    }
}

/*
 * Injects an AddCardFragment by setting viewModelFactory from resourceProvider and cardTypeHelper
 * from pricingProvider. It is the injector PaymentAddCardFragmentSubcomponentFactory returns.
 */
package app.injection2;

import app.creditcard.AddCardFragment;
import dagger.android.AndroidInjector;

public final class PaymentAddCardFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public PaymentAddCardFragmentInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // Any other type throws ClassCastException here, before either field is assigned.
        AddCardFragment addCardFragment = (AddCardFragment) obj;
        addCardFragment.viewModelFactory = this.appComponent.resourceProvider.get();
        addCardFragment.cardTypeHelper = this.appComponent.pricingProvider.get();
    }
}

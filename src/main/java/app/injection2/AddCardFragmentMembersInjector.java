/*
 * Injects an AddCardFragment by setting viewModelFactory from resourceProvider and cardTypeHelper
 * from pricingProvider on the held app component.
 */
package app.injection2;

import app.creditcard.AddCardFragment;
import dagger.android.AndroidInjector;

public final class AddCardFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public AddCardFragmentMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // For any other type the cast throws ClassCastException before either field is set, so no
        // partial injection happens.
        AddCardFragment addCardFragment = (AddCardFragment) obj;
        addCardFragment.viewModelFactory = this.appComponent.resourceProvider.get();
        addCardFragment.cardTypeHelper = this.appComponent.pricingProvider.get();
    }
}

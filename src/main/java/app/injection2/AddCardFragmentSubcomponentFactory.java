/*
 * Dagger Android factory that checks its argument is a non-null AddCardFragment and returns a new
 * AddCardFragmentMembersInjector for the app component.
 */
package app.injection2;

import app.creditcard.AddCardFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class AddCardFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public AddCardFragmentSubcomponentFactory(AppComponent appComponent, OrderConfirmationComponent orderConfirmationComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast rejects other types with ClassCastException, and requireNonNull rejects null
        // with NullPointerException.
        Objects.requireNonNull((AddCardFragment) obj);
        return new AddCardFragmentMembersInjector(this.appComponent);
    }
}

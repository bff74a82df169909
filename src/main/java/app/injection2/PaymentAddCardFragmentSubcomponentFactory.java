/*
 * Dagger Android factory that checks for a non-null AddCardFragment and returns a new
 * PaymentAddCardFragmentInjector for the app component.
 */
package app.injection2;

import app.creditcard.AddCardFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class PaymentAddCardFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public PaymentAddCardFragmentSubcomponentFactory(AppComponent appComponent, PaymentComponent paymentComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A wrong type fails the cast with ClassCastException, and null fails requireNonNull with
        // NullPointerException.
        Objects.requireNonNull((AddCardFragment) obj);
        return new PaymentAddCardFragmentInjector(this.appComponent);
    }
}

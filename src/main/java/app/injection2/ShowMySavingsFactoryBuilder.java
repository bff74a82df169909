/*
 * Creates a new ShowMySavingsInjector for each ShowMySavingsFragment, passing on only the
 * application component.
 */
package app.injection2;

import com.alvolio.account.ShowMySavingsFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class ShowMySavingsFactoryBuilder implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ShowMySavingsFactoryBuilder(AppComponent appComponent, OrderConfirmationComponent orderConfirmationComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A null throws NullPointerException here; any other type fails the cast with
        // ClassCastException.
        Preconditions.checkNotNull((ShowMySavingsFragment) instance);
        return new ShowMySavingsInjector(this.appComponent);
    }
}

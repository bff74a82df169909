/*
 * Acts as the factory for CheckoutActivity injectors: create checks that the activity is not null,
 * then returns a new ActivityComponent built only from the stored AppComponent.
 */
package app.injection2;

import com.alvolio.checkout.CheckoutActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class CheckoutActivitySubcomponentBuilder implements AndroidInjector.Factory<CheckoutActivity> {
    public final AppComponent appComponent;

    public CheckoutActivitySubcomponentBuilder(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    @Override
    public AndroidInjector<CheckoutActivity> create(CheckoutActivity instance) {
        // A null activity throws NullPointerException; a non-null activity is only checked and is
        // not passed on.
        Preconditions.checkNotNull(instance);
        return new ActivityComponent(this.appComponent);
    }
}

/*
 * Dagger Android factory that accepts a non-null DeliveryAddressManualEntryFragment and returns a
 * new DeliveryAddressManualEntrySubcomponent, which performs the injection.
 */
package app.injection2;

import com.alvolio.delivery.DeliveryAddressManualEntryFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class DeliveryAddressManualEntrySubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public DeliveryAddressManualEntrySubcomponentFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException for other types, and requireNonNull throws for null,
        // so no subcomponent is built in either case.
        Objects.requireNonNull((DeliveryAddressManualEntryFragment) obj);
        return new DeliveryAddressManualEntrySubcomponent(this.appComponent);
    }
}

package app.injection2;

import dagger.android.AndroidInjector;
import app.delivery2.DeliveryInstructionsFragment;
import java.util.Objects;

/**
 * Injector factory for DeliveryInstructionsFragment under the main activity subcomponent. The
 * injector it returns sets viewModelFactory only.
 */
public final class DeliveryInstructionsFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public DeliveryInstructionsFragmentSubcomponentFactory(AppComponent appComponent, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A null or non-DeliveryInstructionsFragment argument throws here.
        Objects.requireNonNull((DeliveryInstructionsFragment) obj);
        return new DeliveryInstructionsFragmentInjector(this.appComponent);
    }
}

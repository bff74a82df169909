/*
 * After checking for a non-null PromoFragment, create() returns a lambda injector that sets
 * viewModelFactory from the AppComponent's resourceProvider.
 */
package app.injection2;

import app.checkout.PromoFragment;

import dagger.android.AndroidInjector;

public final class PromoFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public PromoFragmentInjectorFactory(AppComponent appComponent, ActivityComponent subcomponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((PromoFragment) obj).getClass();
        // The lambda casts its own argument, so it throws if it is later given something that is
        // not a PromoFragment.
        return instance -> ((PromoFragment) instance).viewModelFactory = component.resourceProvider.get();
    }
}

/*
 * Keeps both the AppComponent and the OrderFlowSubcomponent and passes both to each new
 * StoreDetailsFragmentMembersInjector that create() returns.
 */
package app.injection2;

import com.alvolio.storedetails.StoreDetailsFragment;

import dagger.android.AndroidInjector;

public final class StoreDetailsFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;
    public final OrderFlowSubcomponent subcomponentFactory;

    public StoreDetailsFragmentInjectorFactory(AppComponent appComponent, OrderFlowSubcomponent subcomponent) {
        this.component = appComponent;
        this.subcomponentFactory = subcomponent;
    }

    /**
     * An argument that is not a StoreDetailsFragment throws at the cast, and null throws at
     * getClass(), so the injector is built only for an actual fragment.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((StoreDetailsFragment) obj).getClass();
        return new StoreDetailsFragmentMembersInjector(component, subcomponentFactory);
    }
}

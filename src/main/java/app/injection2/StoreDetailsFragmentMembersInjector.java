/*
 * Injects a StoreDetailsFragment. It gives the fragment a dispatchingAndroidInjector created by
 * the OrderFlowSubcomponent, so the fragment can inject its own children, and a viewModelFactory
 * from the app component.
 */
package app.injection2;

import com.alvolio.storedetails.StoreDetailsFragment;
import dagger.android.AndroidInjector;

public final class StoreDetailsFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final OrderFlowSubcomponent module;

    public StoreDetailsFragmentMembersInjector(AppComponent appComponent, OrderFlowSubcomponent orderFlowSubcomponent) {
        this.appComponent = appComponent;
        this.module = orderFlowSubcomponent;
    }

    @Override
    public final void inject(Object obj) {
        StoreDetailsFragment fragment = (StoreDetailsFragment) obj;
        // For a null fragment, NullPointerException is thrown here only after createInjector has
        // run, and the view-model factory is never fetched.
        fragment.dispatchingAndroidInjector = this.module.createInjector();
        fragment.viewModelFactory = this.appComponent.resourceProvider.get();
    }
}

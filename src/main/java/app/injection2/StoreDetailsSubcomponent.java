/*
 * Injects a StoreDetailsFragment from an ActivityComponent. It sets the fragment's
 * dispatchingAndroidInjector via createDispatchingAndroidInjector and then its viewModelFactory
 * from the app component's resourceProvider.
 */
package app.injection2;

import com.alvolio.storedetails.StoreDetailsFragment;
import dagger.android.AndroidInjector;

public final class StoreDetailsSubcomponent implements AndroidInjector {
    public final AppComponent appComponent;
    public final ActivityComponent module;

    public StoreDetailsSubcomponent(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.module = activityComponent;
    }

    @Override
    public final void inject(Object obj) {
        StoreDetailsFragment fragment = (StoreDetailsFragment) obj;
        // Runs first, so with a null fragment the dispatching injector is still created before
        // NullPointerException stops the method at this store.
        fragment.dispatchingAndroidInjector = this.module.createDispatchingAndroidInjector();
        fragment.viewModelFactory = this.appComponent.resourceProvider.get();
    }
}

/*
 * Creates a StoreDetailsSubcomponent for each StoreDetailsFragment, passing both the app component
 * and the ActivityComponent, because the subcomponent needs the latter to build the fragment's
 * dispatching injector.
 */
package app.injection2;

import com.alvolio.storedetails.StoreDetailsFragment;
import dagger.android.AndroidInjector;

public final class StoreDetailsSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final ActivityComponent module;

    public StoreDetailsSubcomponentFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.module = activityComponent;
    }

    /**
     * The argument is type-checked and null-checked first, so a bad argument throws before any
     * subcomponent exists.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((StoreDetailsFragment) obj).getClass();
        return new StoreDetailsSubcomponent(this.appComponent, this.module);
    }
}

/*
 * Creates the injector for a StoreSearchFragment, returning a StoreSearchFragmentInjector built
 * from the app component.
 */
package app.injection2;

import com.alvolio.search.StoreSearchFragment;
import dagger.android.AndroidInjector;

public final class StoreSearchSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public StoreSearchSubcomponentFactory(AppComponent appComponent, OrderFlowSubcomponent orderFlowSubcomponent) {
        this.appComponent = appComponent;
    }

    /**
     * A wrong argument type throws ClassCastException and null throws NullPointerException; the
     * fragment is not passed to the returned injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((StoreSearchFragment) obj).getClass();
        return new StoreSearchFragmentInjector(this.appComponent);
    }
}

/*
 * Built with an ActivityComponent, it produces StoreSearchFragment injectors of type
 * ActivityComponentStoreSearchFragmentInjector, bound only to the stored AppComponent.
 * StoreSearchFragmentInjector, also in this package, is a separate class that fills the same
 * fragment type.
 */
package app.injection2;

import com.alvolio.search.StoreSearchFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class StoreSearchFragmentSubcomponentBuilder implements AndroidInjector.Factory<StoreSearchFragment> {
    public final AppComponent appComponent;

    public StoreSearchFragmentSubcomponentBuilder(AppComponent appComponent2, ActivityComponent activityComponent) {
        this.appComponent = appComponent2;
    }

    @Override
    public AndroidInjector<StoreSearchFragment> create(StoreSearchFragment instance) {
        // A null fragment throws NullPointerException. Each call returns a new
        // ActivityComponentStoreSearchFragmentInjector.
        Preconditions.checkNotNull(instance);
        return new ActivityComponentStoreSearchFragmentInjector(this.appComponent);
    }
}

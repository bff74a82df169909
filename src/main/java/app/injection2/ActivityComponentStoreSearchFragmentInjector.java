/*
 * Fills four fields of a StoreSearchFragment from the application component: the view-model
 * factory and preferences helper come from provider lookups, the location and search helpers from
 * static AppComponent methods.
 */
package app.injection2;

import com.alvolio.search.StoreSearchFragment;

import dagger.android.AndroidInjector;

public final class ActivityComponentStoreSearchFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public ActivityComponentStoreSearchFragmentInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        // The cast runs first, so a wrong type throws ClassCastException before any field is set.
        StoreSearchFragment storeSearchFragment = (StoreSearchFragment) instance;
        storeSearchFragment.viewModelFactory = this.appComponent.resourceProvider.get();
        storeSearchFragment.locationServiceHelper = AppComponent.provideSessionManager(this.appComponent);
        storeSearchFragment.prefsHelper = this.appComponent.sharedPrefsProvider.get();
        storeSearchFragment.searchUtil = AppComponent.provideDeviceInfo(this.appComponent);
    }
}

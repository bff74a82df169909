/*
 * Injects a StoreSearchFragment with four members: the view-model factory and prefs helper come
 * from AppComponent providers, and the other two come from static helpers on AppComponent.
 */
package app.injection2;

import com.alvolio.search.StoreSearchFragment;

import dagger.android.AndroidInjector;

public final class StoreSearchFragmentInjector implements AndroidInjector<StoreSearchFragment> {
    public final AppComponent appComponent;

    public StoreSearchFragmentInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    @Override
    public void inject(StoreSearchFragment instance) {
        instance.viewModelFactory = this.appComponent.resourceProvider.get();
        // These fields come from static AppComponent methods that take the component as an
        // argument, not from provider fields.
        instance.locationServiceHelper = AppComponent.provideSessionManager(this.appComponent);
        instance.prefsHelper = this.appComponent.sharedPrefsProvider.get();
        instance.searchUtil = AppComponent.provideDeviceInfo(this.appComponent);
    }
}

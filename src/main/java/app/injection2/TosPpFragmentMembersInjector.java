/*
 * Injects a TosPpFragment with a tosPpHelper and a firebaseRemoteConfigHelper, both drawn from the
 * app component, and calls getCountryConfig between the two assignments.
 */
package app.injection2;

import com.alvolio.views.TosPpFragment;
import dagger.android.AndroidInjector;

public final class TosPpFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public TosPpFragmentMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        TosPpFragment fragment = (TosPpFragment) obj;
        // provideLocaleUtil is a static method that takes the component explicitly instead of
        // being called on it.
        fragment.tosPpHelper = AppComponent.provideLocaleUtil(this.appComponent);
        this.appComponent.getCountryConfig();
        fragment.firebaseRemoteConfigHelper = this.appComponent.getApiClient();
    }
}

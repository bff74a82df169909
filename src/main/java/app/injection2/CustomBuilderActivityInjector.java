/*
 * Fills a CustomBuilderActivity's members, all drawn from the AppComponent: most come from its
 * providers or getters, and flipFoldUtil is built new from the shared-prefs and device providers.
 * Unlike DeepLinkActivityInjector, it sets no dispatching injector, and it adds diskLruCache from
 * adProvider.
 */
package app.injection2;

import com.alvolio.custom.CustomBuilderActivity;
import com.alvolio.util.AppDiagnostics;

import dagger.android.AndroidInjector;

public final class CustomBuilderActivityInjector implements AndroidInjector<CustomBuilderActivity> {
    public final AppComponent appComponent;

    public CustomBuilderActivityInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    @Override
    public void inject(CustomBuilderActivity instance) {
        instance.connectivityHelper = this.appComponent.stateProvider.get();
        instance.firebaseAnalyticsUtil = this.appComponent.getSessionTracker();
        instance.sharedPreferencesHelper = this.appComponent.sharedPrefsProvider.get();
        instance.ralreLio = this.appComponent.buildSettingsManager();
        // A new AppDiagnostics is made on every inject call, so even repeated injection of one
        // activity yields a distinct object.
        instance.flipFoldUtil = new AppDiagnostics(this.appComponent.sharedPrefsProvider.get(), this.appComponent.deviceProvider.get());
        instance.appMarketplace = this.appComponent.getResourceHelper();
        instance.viewModelFactory = this.appComponent.resourceProvider.get();
        instance.diskLruCache = this.appComponent.adProvider.get();
    }
}

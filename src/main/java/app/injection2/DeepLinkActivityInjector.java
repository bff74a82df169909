/*
 * Populates a DeepLinkActivity with the base members also set by the other activity injectors
 * here, drawn from AppComponent providers and getters, plus a new AppDiagnostics on each call.
 */
package app.injection2;

import com.alvolio.common.deeplink.DeepLinkActivity;
import com.alvolio.util.AppDiagnostics;

import dagger.android.AndroidInjector;

public final class DeepLinkActivityInjector implements AndroidInjector<DeepLinkActivity> {
    public final AppComponent appComponent;

    public DeepLinkActivityInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    @Override
    public void inject(DeepLinkActivity instance) {
        instance.connectivityHelper = this.appComponent.stateProvider.get();
        instance.firebaseAnalyticsUtil = this.appComponent.getSessionTracker();
        instance.sharedPreferencesHelper = this.appComponent.sharedPrefsProvider.get();
        instance.ralreLio = this.appComponent.buildSettingsManager();
        instance.flipFoldUtil = new AppDiagnostics(this.appComponent.sharedPrefsProvider.get(), this.appComponent.deviceProvider.get());
        instance.appMarketplace = this.appComponent.getResourceHelper();
        // Takes the AppComponent's activity injector as it is, whereas
        // ActivitySubcomponent.createActivityInjector builds a new map and injector on every call.
        instance.dispatchingAndroidInjector = this.appComponent.getActivityInjector();
        instance.viewModelFactory = this.appComponent.resourceProvider.get();
    }
}

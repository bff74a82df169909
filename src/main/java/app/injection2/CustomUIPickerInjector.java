/*
 * Fills seven fields of a CustomUIPickerActivity from the application component, using provider
 * lookups, component getters and a settings manager that buildSettingsManager() builds.
 */
package app.injection2;

import com.alvolio.custom.CustomUIPickerActivity;
import com.alvolio.util.AppDiagnostics;

import dagger.android.AndroidInjector;

public final class CustomUIPickerInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public CustomUIPickerInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        // The cast runs first, so a wrong type fails before any field is written.
        CustomUIPickerActivity customUIPickerActivity = (CustomUIPickerActivity) instance;
        customUIPickerActivity.connectivityHelper = this.appComponent.stateProvider.get();
        customUIPickerActivity.firebaseAnalyticsUtil = this.appComponent.getSessionTracker();
        customUIPickerActivity.sharedPreferencesHelper = this.appComponent.sharedPrefsProvider.get();
        customUIPickerActivity.ralreLio = this.appComponent.buildSettingsManager();
        // A new AppDiagnostics is built on each injection from separate shared-preferences and
        // device provider lookups, so no two activities share one.
        customUIPickerActivity.flipFoldUtil = new AppDiagnostics(this.appComponent.sharedPrefsProvider.get(), this.appComponent.deviceProvider.get());
        customUIPickerActivity.appMarketplace = this.appComponent.getResourceHelper();
        customUIPickerActivity.viewModelFactory = this.appComponent.resourceProvider.get();
    }
}

/*
 * Fills a ServiceTypeBottomSheet's viewModelFactory from the app graph's resourceProvider, reading
 * that provider again on every inject call.
 */
package app.injection2;

import draritia.ServiceTypeBottomSheet;

import dagger.android.AndroidInjector;

public final class ChallengesInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public ChallengesInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object o) {
        // Any object other than a ServiceTypeBottomSheet fails here with ClassCastException,
        // before any field is written.
        ServiceTypeBottomSheet serviceTypeBottomSheet = (ServiceTypeBottomSheet) o;
        this.appComponent.getSessionTracker();
        serviceTypeBottomSheet.getClass();
        serviceTypeBottomSheet.viewModelFactory = this.appComponent.resourceProvider.get();
    }
}

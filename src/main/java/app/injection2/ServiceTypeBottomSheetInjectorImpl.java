/*
 * Injects a ServiceTypeBottomSheet with a viewModelFactory from the app component's
 * resourceProvider, after first calling getSessionTracker on that component.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import draritia.ServiceTypeBottomSheet;

public final class ServiceTypeBottomSheetInjectorImpl implements AndroidInjector<ServiceTypeBottomSheet> {
  public final AppComponent appComponent;

  public ServiceTypeBottomSheetInjectorImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override // dagger.android.AndroidInjector
  public final void inject(ServiceTypeBottomSheet serviceTypeBottomSheet) {
    AppComponent appComponent = this.appComponent;
    // Called for its side effects only; the result is not used.
    appComponent.getSessionTracker();
    // The null check comes after getSessionTracker, so that call still happens for a null sheet
    // before the NullPointerException.
    serviceTypeBottomSheet.getClass();
    serviceTypeBottomSheet.viewModelFactory = appComponent.resourceProvider.get();
  }
}

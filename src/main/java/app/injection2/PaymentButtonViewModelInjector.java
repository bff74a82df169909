/*
 * Injects a ButtonViewModel in the payment scope by setting presenter from the static
 * AppComponent.provideHomeController, called with the held app component.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import draritia.ButtonViewModel;

public final class PaymentButtonViewModelInjector implements AndroidInjector<ButtonViewModel> {
  public final AppComponent appComponent;

  public PaymentButtonViewModelInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public void inject(ButtonViewModel arg0) {
    arg0.presenter = AppComponent.provideHomeController(appComponent);
  }
}

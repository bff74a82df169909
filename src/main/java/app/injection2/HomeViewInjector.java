/*
 * Injects a DrariTiaFragment with three things: an AndroidInjector from the PaymentComponent, a
 * view-model factory from the application component, and a BiometricPromptManager built over the
 * value from the shared-preferences provider.
 */
package app.injection2;

import app.account.BiometricPromptManager;
import dagger.android.AndroidInjector;
import draritia.DrariTiaFragment;

public final class HomeViewInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public final PaymentComponent paymentComponent;

  public HomeViewInjector(
      AppComponent appComponent,
      PaymentComponent paymentComponent) {
    this.appComponent = appComponent;
    this.paymentComponent = paymentComponent;
  }

  @Override
  public final void inject(Object instance) {
    DrariTiaFragment fragment = (DrariTiaFragment) instance;
    // The fragment's androidInjector is taken from the PaymentComponent, not from the application
    // component.
    fragment.androidInjector = paymentComponent.androidInjector();
    fragment.viewModelFactory = appComponent.resourceProvider.get();
    // A new BiometricPromptManager is built on each injection.
    fragment.biometricPromptManager = new BiometricPromptManager(appComponent.sharedPrefsProvider.get());
  }
}

/*
 * Injects a FingerPrintEnrollFragment using both the app component and the order confirmation
 * component. inject runs three helpers in order. The first sets the android injector from the
 * order confirmation component, the second sets viewModelFactory from resourceProvider, and the
 * third sets a new BiometricPromptManager built from the shared-preferences provider.
 */
package app.injection2;

import app.account.BiometricPromptManager;
import com.alvolio.account.FingerPrintEnrollFragment;
import dagger.android.AndroidInjector;

public final class FingerPrintEnrollFragmentInjector
    implements AndroidInjector<FingerPrintEnrollFragment> {
  public final AppComponent appComponent;

  public final OrderConfirmationComponent orderConfirmationComponent;

  public FingerPrintEnrollFragmentInjector(AppComponent appComponentParam,
      OrderConfirmationComponent orderConfirmationComponentParam) {
    this.appComponent = appComponentParam;
    this.orderConfirmationComponent = orderConfirmationComponentParam;
  }

  @Override
  public void inject(FingerPrintEnrollFragment arg0) {
    injectInjectorMap(arg0);
    injectViewModelFactory(arg0);
    injectEnrollHelper(arg0);
  }

  private FingerPrintEnrollFragment injectInjectorMap(FingerPrintEnrollFragment instance) {
    // This is the only use of orderConfirmationComponent in this injector, and injectorMap() is
    // called once per injection.
    instance.androidInjector = orderConfirmationComponent.injectorMap();
    return instance;
  }

  private FingerPrintEnrollFragment injectViewModelFactory(FingerPrintEnrollFragment instance) {
    instance.viewModelFactory = appComponent.resourceProvider.get();
    return instance;
  }

  private FingerPrintEnrollFragment injectEnrollHelper(FingerPrintEnrollFragment instance) {
    // A new manager is constructed on each injection, so fragments never share one.
    instance.enrollHelper = new BiometricPromptManager(appComponent.sharedPrefsProvider.get());
    return instance;
  }
}

/*
 * Creates FingerPrintEnrollFragment injectors. It keeps the order confirmation component because
 * the injector reads that component's injector map.
 */
package app.injection2;

import com.alvolio.account.FingerPrintEnrollFragment;
import dagger.android.AndroidInjector;

public final class FingerPrintEnrollFragmentInjectorFactory
    implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final OrderConfirmationComponent orderConfirmationComponent;

  public FingerPrintEnrollFragmentInjectorFactory(AppComponent appComponent,
      OrderConfirmationComponent orderConfirmationComponent) {
    this.appComponent = appComponent;
    this.orderConfirmationComponent = orderConfirmationComponent;
  }

  @Override
  public AndroidInjector create(Object key) {
    // A key of another type throws ClassCastException. A null key throws NullPointerException at
    // getClass().
    FingerPrintEnrollFragment result = (FingerPrintEnrollFragment) key;
    result.getClass();
    // Both components are passed to the injector unchanged, so the injector shares this factory's
    // component instances.
    return new FingerPrintEnrollFragmentInjector(appComponent, orderConfirmationComponent);
  }
}

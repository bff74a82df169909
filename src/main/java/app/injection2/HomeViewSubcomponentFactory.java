/*
 * Produces a HomeViewInjector for a DrariTiaFragment and forwards to it both the application
 * component and the PaymentComponent this factory was built with.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import draritia.DrariTiaFragment;

public final class HomeViewSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  /**
   * Needed because HomeViewInjector reads the fragment's androidInjector from this component.
   */
  public final PaymentComponent paymentComponent;

  public HomeViewSubcomponentFactory(
      AppComponent appComponent,
      PaymentComponent paymentComponent) {
    this.appComponent = appComponent;
    this.paymentComponent = paymentComponent;
  }

  /**
   * The cast throws ClassCastException for anything other than a DrariTiaFragment.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((DrariTiaFragment) instance).getClass();
    return new HomeViewInjector(appComponent, paymentComponent);
  }
}

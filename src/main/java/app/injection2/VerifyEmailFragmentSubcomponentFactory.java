/*
 * Creates a VerifyEmailFragmentInjector for a VerifyEmailFragment and passes it both the
 * application component and the OrderConfirmationComponent kept since construction.
 */
package app.injection2;

import com.alvolio.account.VerifyEmailFragment;
import dagger.android.AndroidInjector;

public final class VerifyEmailFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  /**
   * Required by VerifyEmailFragmentInjector, which reads the fragment's androidInjector from it.
   */
  public final OrderConfirmationComponent orderConfirmationComponent;

  public VerifyEmailFragmentSubcomponentFactory(
      AppComponent appComponent,
      OrderConfirmationComponent orderConfirmationComponent) {
    this.appComponent = appComponent;
    this.orderConfirmationComponent = orderConfirmationComponent;
  }

  /**
   * A wrong instance type fails the cast with ClassCastException; each call returns a new
   * injector.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((VerifyEmailFragment) instance).getClass();
    return new VerifyEmailFragmentInjector(appComponent, orderConfirmationComponent);
  }
}

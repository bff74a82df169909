/*
 * Creates a ContactInfoSubcomponent for a ContactInfoFragment. It hands that subcomponent both the
 * application component and the OrderConfirmationComponent stored at construction, so the result
 * receives both.
 */
package app.injection2;

import com.alvolio.account.ContactInfoFragment;
import dagger.android.AndroidInjector;

public final class ContactInfoFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  /**
   * Kept so that every create() call can pass the same parent component into the new
   * ContactInfoSubcomponent.
   */
  public final OrderConfirmationComponent orderConfirmationComponent;

  public ContactInfoFragmentSubcomponentFactory(
      AppComponent appComponent,
      OrderConfirmationComponent orderConfirmationComponent) {
    this.appComponent = appComponent;
    this.orderConfirmationComponent = orderConfirmationComponent;
  }

  /**
   * A wrong instance type fails the cast with ClassCastException; the fragment itself is not
   * passed to the subcomponent.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((ContactInfoFragment) instance).getClass();
    return new ContactInfoSubcomponent(appComponent, orderConfirmationComponent);
  }
}

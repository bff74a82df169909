/*
 * Injects a ContactInfoFragment from two parents. The OrderConfirmationComponent supplies its
 * androidInjector, and appComponent supplies its viewModelFactory.
 */
package app.injection2;

import com.alvolio.account.ContactInfoFragment;
import dagger.android.AndroidInjector;

public final class ContactInfoSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;
  public final OrderConfirmationComponent orderConfirmationComponent;
  public ContactInfoSubcomponent(AppComponent appComponentParam, OrderConfirmationComponent orderConfirmationComponentParam) {
    this.appComponent = appComponentParam;
    this.orderConfirmationComponent = orderConfirmationComponentParam;
  }

  @Override
  public final void inject(Object instance) {
    // Throws ClassCastException here if the instance is not a ContactInfoFragment, so neither
    // field is set.
    ContactInfoFragment contactInfoFragment = (ContactInfoFragment) instance;
    // injectorMap() is called on every inject, so the fragment receives whatever that method
    // returns at that moment.
    contactInfoFragment.androidInjector = orderConfirmationComponent.injectorMap();
    contactInfoFragment.viewModelFactory = appComponent.resourceProvider.get();
  }
}

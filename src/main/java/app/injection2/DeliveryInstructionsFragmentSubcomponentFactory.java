/*
 * Builds a DeliveryInstructionsFragmentInjector for a DeliveryInstructionsFragment after
 * confirming the argument's type and that it is non-null; the injector receives the application
 * component.
 */
package app.injection2;

import app.delivery2.DeliveryInstructionsFragment;
import dagger.android.AndroidInjector;

public final class DeliveryInstructionsFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public DeliveryInstructionsFragmentSubcomponentFactory(
      AppComponent appComponent,
      MainNavigationSubcomponent mainNavigationSubcomponent) {
    this.appComponent = appComponent;
  }

  /**
   * ClassCastException is thrown here for any instance that is not a DeliveryInstructionsFragment.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((DeliveryInstructionsFragment) instance).getClass();
    return new DeliveryInstructionsFragmentInjector(appComponent);
  }
}

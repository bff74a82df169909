/*
 * Sets a DeliveryInstructionsFragment's viewModelFactory from the application component's
 * resourceProvider.
 */
package app.injection2;

import app.delivery2.DeliveryInstructionsFragment;
import dagger.android.AndroidInjector;

public final class DeliveryInstructionsFragmentInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public DeliveryInstructionsFragmentInjector(
      AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * A null instance passes the cast but throws NullPointerException at the field assignment; other
   * types throw ClassCastException.
   */
  @Override
  public final void inject(Object instance) {
    ((DeliveryInstructionsFragment) instance).viewModelFactory = appComponent.resourceProvider.get();
  }
}

/*
 * Injects a DeliveryAddressDetailsFragment by setting its viewModelFactory from the application
 * component's resourceProvider; it also holds an ActivityComponent supplied by whoever creates it.
 */
package app.injection2;

import com.alvolio.delivery.DeliveryAddressDetailsFragment;
import dagger.android.AndroidInjector;

public final class DeliveryAddressDetailsInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public DeliveryAddressDetailsInjector(
      AppComponent appComponent,
      ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final void inject(Object instance) {
    // Casting first means an instance of the wrong type fails with ClassCastException before any
    // component call or field write.
    DeliveryAddressDetailsFragment fragment = (DeliveryAddressDetailsFragment) instance;
    activityComponent.androidInjector();
    // null check
    fragment.getClass();
    // The provider's get() runs again for each injection.
    fragment.viewModelFactory = appComponent.resourceProvider.get();
  }
}

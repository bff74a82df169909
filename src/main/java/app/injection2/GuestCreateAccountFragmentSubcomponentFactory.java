/*
 * Creates injectors for GuestCreateAccountFragment: create() null-checks the fragment, then hands
 * only the app component to a new raw-typed GuestCreateAccountFragmentInjector, whose inject()
 * sets the view model factory.
 */
package app.injection2;

import confirmorder.GuestCreateAccountFragment;
import dagger.android.AndroidInjector;

public final class GuestCreateAccountFragmentSubcomponentFactory implements AndroidInjector.Factory<GuestCreateAccountFragment> {
  public final AppComponent appComponent;

  /**
   * The PaymentComponent argument is never stored, so injectors built here see only appComponent.
   */
  public GuestCreateAccountFragmentSubcomponentFactory(AppComponent appComponent, PaymentComponent networkModule) {
    this.appComponent = appComponent;
  }

  /**
   * Throws NullPointerException for a null fragment; each call returns a new injector.
   */
  @Override // dagger.android.AndroidInjector.Factory
  public final AndroidInjector<GuestCreateAccountFragment> create(GuestCreateAccountFragment createAccountFragment2) {
    createAccountFragment2.getClass();
    return new GuestCreateAccountFragmentInjector(this.appComponent);
  }
}

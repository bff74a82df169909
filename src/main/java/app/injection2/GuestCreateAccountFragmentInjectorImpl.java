/*
 * Sets a GuestCreateAccountFragment's viewModelFactory from the app component's resourceProvider;
 * unlike the raw-typed injector, the fragment type is checked at compile time, not by a cast.
 */
package app.injection2;

import confirmorder.GuestCreateAccountFragment;
import dagger.android.AndroidInjector;

public final class GuestCreateAccountFragmentInjectorImpl implements AndroidInjector<GuestCreateAccountFragment> {
  public final AppComponent appComponent;

  public GuestCreateAccountFragmentInjectorImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * A null fragment throws NullPointerException, but only after resourceProvider.get() has already
   * run.
   */
  @Override // dagger.android.AndroidInjector
  public final void inject(GuestCreateAccountFragment createAccountFragment2) {
    // resourceProvider is asked anew on every call.
    createAccountFragment2.viewModelFactory = this.appComponent.resourceProvider.get();
  }
}

/*
 * Sets a GuestCreateAccountFragment's viewModelFactory from the app component's resourceProvider,
 * using the raw AndroidInjector type so inject() accepts any Object and casts it.
 */
package app.injection2;

import confirmorder.GuestCreateAccountFragment;
import dagger.android.AndroidInjector;

public final class GuestCreateAccountFragmentInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public GuestCreateAccountFragmentInjector(
      AppComponent appComponent) {
    // resourceProvider is looked up on each inject() call, not here.
    this.appComponent = appComponent;
  }

  /**
   * Only viewModelFactory is set. A non-GuestCreateAccountFragment instance throws ClassCastException.
   */
  @Override
  public final void inject(Object instance) {
    ((GuestCreateAccountFragment) instance).viewModelFactory = appComponent.resourceProvider.get();
  }
}

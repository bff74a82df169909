package app.injection2;

import confirmorder.GuestCreateAccountFragment;
import dagger.android.AndroidInjector;

public final class CreateAccountFragment2Injector implements AndroidInjector {
  public final AppComponent appComponent;

  public CreateAccountFragment2Injector(
      AppComponent appComponent) {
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

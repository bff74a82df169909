package app.injection2;

import confirmorder.CreateAccountFragment2;
import dagger.android.AndroidInjector;

public final class CreateAccountFragment2Injector implements AndroidInjector {
  public final AppComponent appComponent;

  public CreateAccountFragment2Injector(
      AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Only viewModelFactory is set. A non-CreateAccountFragment2 instance throws ClassCastException.
   */
  @Override
  public final void inject(Object instance) {
    ((CreateAccountFragment2) instance).viewModelFactory = appComponent.resourceProvider.get();
  }
}

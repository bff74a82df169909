/*
 * Injects a CreateAccountFragment by assigning its viewModelFactory from the application
 * component's resourceProvider.
 */
package app.injection2;

import com.alvolio.account.CreateAccountFragment;
import dagger.android.AndroidInjector;

public final class CreateAccountFragmentInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public CreateAccountFragmentInjector(
      AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * The cast throws ClassCastException for other types, and a null instance throws
   * NullPointerException at the field write.
   */
  @Override
  public final void inject(Object instance) {
    ((CreateAccountFragment) instance).viewModelFactory = appComponent.resourceProvider.get();
  }
}

/*
 * Checks that the argument is a non-null UpdateFragment and returns a new UpdateFragmentInjector
 * carrying the application component; UpdateFactoryProvider creates instances of this factory.
 */
package app.injection2;

import com.alvolio.account.UpdateFragment;
import dagger.android.AndroidInjector;

public final class UpdateFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public UpdateFragmentSubcomponentFactory(
      AppComponent appComponent,
      MainNavigationSubcomponent mainNavigationSubcomponent) {
    this.appComponent = appComponent;
  }

  /**
   * ClassCastException is thrown here for any other type.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((UpdateFragment) instance).getClass();
    return new UpdateFragmentInjector(appComponent);
  }
}

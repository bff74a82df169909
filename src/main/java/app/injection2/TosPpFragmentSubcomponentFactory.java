/*
 * Returns a TosPpFragmentInjector built from the application component, after checking that the
 * argument is a non-null TosPpFragment.
 */
package app.injection2;

import com.alvolio.views.TosPpFragment;
import dagger.android.AndroidInjector;

public final class TosPpFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public TosPpFragmentSubcomponentFactory(
      AppComponent appComponent,
      MainNavigationSubcomponent mainNavigationSubcomponent) {
    this.appComponent = appComponent;
  }

  /**
   * An instance that is not a TosPpFragment fails the cast with ClassCastException.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((TosPpFragment) instance).getClass();
    return new TosPpFragmentInjector(appComponent);
  }
}

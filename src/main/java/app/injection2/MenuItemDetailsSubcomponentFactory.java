/*
 * Creates a MenuItemDetailsFragmentInjector for a MenuItemDetailsFragment and passes it both the
 * application component and the ActivityComponent this factory was built with.
 */
package app.injection2;

import com.alvolio.storemenu.menuitemdetails.MenuItemDetailsFragment;
import dagger.android.AndroidInjector;

public final class MenuItemDetailsSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  /**
   * Stored only to hand to each new MenuItemDetailsFragmentInjector.
   */
  public final ActivityComponent activityComponent;

  public MenuItemDetailsSubcomponentFactory(
      AppComponent appComponent,
      ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  /**
   * An argument that is not a MenuItemDetailsFragment throws ClassCastException; each call returns
   * a separate injector.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((MenuItemDetailsFragment) instance).getClass();
    return new MenuItemDetailsFragmentInjector(appComponent, activityComponent);
  }
}

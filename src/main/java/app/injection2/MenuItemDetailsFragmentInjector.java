/*
 * Injects a MenuItemDetailsFragment with a view-model factory from the application component's
 * resourceProvider; it keeps the ActivityComponent handed in by
 * MenuItemDetailsSubcomponentFactory.
 */
package app.injection2;

import com.alvolio.storemenu.menuitemdetails.MenuItemDetailsFragment;
import dagger.android.AndroidInjector;

public final class MenuItemDetailsFragmentInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public MenuItemDetailsFragmentInjector(
      AppComponent appComponent,
      ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final void inject(Object instance) {
    // Casting first makes a wrongly typed instance fail with ClassCastException before the
    // activity component is called.
    MenuItemDetailsFragment fragment = (MenuItemDetailsFragment) instance;
    activityComponent.androidInjector();
    // null check
    fragment.getClass();
    // The provider is queried on each injection.
    fragment.viewModelFactory = appComponent.resourceProvider.get();
  }
}

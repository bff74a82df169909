/*
 * Creates a MenuItemDetailsFragmentInjectorImpl for each fragment, passing on the app component
 * and OrderFlowSubcomponent held since construction; that injector uses both in inject.
 */
package app.injection2;

import com.alvolio.storemenu.menuitemdetails.MenuItemDetailsFragment;
import dagger.android.AndroidInjector;

public final class MenuItemDetailsFragmentSubcomponentFactory implements AndroidInjector.Factory<MenuItemDetailsFragment> {
  public final AppComponent appComponent;
  public final OrderFlowSubcomponent orderFlowModule;

  public MenuItemDetailsFragmentSubcomponentFactory(AppComponent appComponent, OrderFlowSubcomponent orderFlowModule) {
    this.appComponent = appComponent;
    this.orderFlowModule = orderFlowModule;
  }

  @Override // dagger.android.AndroidInjector.Factory
  public final AndroidInjector<MenuItemDetailsFragment> create(MenuItemDetailsFragment menuItemDetailsFragment) {
    // Rejects null with NullPointerException; the fragment is only checked here and is injected
    // later by the returned injector.
    menuItemDetailsFragment.getClass();
    return new MenuItemDetailsFragmentInjectorImpl(this.appComponent, this.orderFlowModule);
  }
}

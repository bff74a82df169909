/*
 * Injects a MenuItemDetailsFragment in two steps: it first calls createInjector on the order-flow
 * subcomponent, then sets the fragment's viewModelFactory from the app component's
 * resourceProvider.
 */
package app.injection2;

import com.alvolio.storemenu.menuitemdetails.MenuItemDetailsFragment;
import dagger.android.AndroidInjector;

public final class MenuItemDetailsFragmentInjectorImpl implements AndroidInjector<MenuItemDetailsFragment> {
  public final AppComponent appComponent;
  public final OrderFlowSubcomponent orderFlowModule;

  public MenuItemDetailsFragmentInjectorImpl(AppComponent appComponent, OrderFlowSubcomponent orderFlowModule) {
    this.appComponent = appComponent;
    this.orderFlowModule = orderFlowModule;
  }

  @Override // dagger.android.AndroidInjector
  public final void inject(MenuItemDetailsFragment menuItemDetailsFragment) {
    // Called for its side effects only; the result is not used.
    this.orderFlowModule.createInjector();
    // This null check comes after createInjector has already run, so a null fragment still
    // triggers that call before the NullPointerException.
    menuItemDetailsFragment.getClass();
    menuItemDetailsFragment.viewModelFactory = this.appComponent.resourceProvider.get();
  }
}

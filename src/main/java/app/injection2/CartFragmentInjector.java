/*
 * Injects a CartFragment with an injector built by the order flow subcomponent and a
 * viewModelFactory from the app component, so it needs both components.
 */
package app.injection2;

import com.alvolio.cart.CartFragment;
import dagger.android.AndroidInjector;

public final class CartFragmentInjector implements AndroidInjector<CartFragment> {
  public final AppComponent appComponent;

  public final OrderFlowSubcomponent orderFlowSubcomponent;

  public CartFragmentInjector(AppComponent appComponentParam,
      OrderFlowSubcomponent orderFlowSubcomponentParam) {
    this.appComponent = appComponentParam;
    this.orderFlowSubcomponent = orderFlowSubcomponentParam;
  }

  @Override
  public void inject(CartFragment arg0) {
    injectInjector(arg0);
  }

  private CartFragment injectInjector(CartFragment instance) {
    // createInjector runs on each injection, so every fragment gets the result of its own call.
    // This field is set before viewModelFactory.
    instance.injector = orderFlowSubcomponent.createInjector();
    instance.viewModelFactory = appComponent.resourceProvider.get();
    return instance;
  }
}

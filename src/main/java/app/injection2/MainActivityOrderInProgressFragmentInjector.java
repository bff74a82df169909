/*
 * Injects an OrderInProgressFragment under the main activity. viewModelFactory and navigation come
 * from app component providers, and coordinator is the static AddressMapHelper instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import orderhistory.AddressMapHelper;
import orderhistory.OrderInProgressFragment;

public final class MainActivityOrderInProgressFragmentInjector implements AndroidInjector<OrderInProgressFragment> {
  public final AppComponent appComponent;

  public MainActivityOrderInProgressFragmentInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public void inject(OrderInProgressFragment arg0) {
    injectOrderInProgressAdapter(arg0);
  }

  private OrderInProgressFragment injectOrderInProgressAdapter(OrderInProgressFragment instance) {
    instance.viewModelFactory = appComponent.resourceProvider.get();
    instance.navigation = appComponent.sharedPrefsProvider.get();
    // fails fast when the module is missing
    appComponent.appModule.getClass();
    // This reads the static INSTANCE field instead of constructing a helper, so every injected
    // fragment gets whatever object that field holds.
    instance.coordinator = AddressMapHelper.INSTANCE;
    return instance;
  }
}

package app.injection2;

import dagger.android.AndroidInjector;
import orderhistory.AddressMapHelper;
import orderhistory.OrderInProgressFragment;

public final class OrderInProgressFragmentInjector implements AndroidInjector<OrderInProgressFragment> {
  public final AppComponent appComponent;

  public OrderInProgressFragmentInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public void inject(OrderInProgressFragment arg0) {
    injectOrderInProgressAdapter(arg0);
  }

  /**
   * The appModule check comes after the two provider fields, so a missing module leaves those two
   * already set.
   */
  private OrderInProgressFragment injectOrderInProgressAdapter(OrderInProgressFragment instance) {
    instance.viewModelFactory = appComponent.resourceProvider.get();
    instance.navigation = appComponent.sharedPrefsProvider.get();
    // fails fast when the module is missing
    appComponent.appModule.getClass();
    // AddressMapHelper is a Kotlin object, so every injected fragment shares the one instance.
    instance.coordinator = AddressMapHelper.INSTANCE;
    return instance;
  }
}

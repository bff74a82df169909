package app.injection2;

import dagger.android.AndroidInjector;
import app.order2.OrderTrackerFragment;

public final class OrderTrackerFragmentInjector implements AndroidInjector {
  public final AppComponent appComponent;
  public OrderTrackerFragmentInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Cast throws ClassCastException for other types; only viewModelFactory is set, read from the
   * provider on each call.
   */
  @Override
  public final void inject(Object instance) {
    ((OrderTrackerFragment) instance).viewModelFactory = appComponent.viewModelFactoryProvider.get();
  }
}

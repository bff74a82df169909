package app.injection2;

import app.order2.OrderTrackerFragment;
import dagger.android.AndroidInjector;

/**
 * Each create call returns a new injector that holds only the app component.
 */
public final class OrderTrackerFragmentSubcomponentFactory implements AndroidInjector.Factory<OrderTrackerFragment> {
  public final AppComponent appComponent;

  public OrderTrackerFragmentSubcomponentFactory(AppComponent appComponent, ServiceModule serviceModule) {
    this.appComponent = appComponent;
  }

  @Override // dagger.android.AndroidInjector.Factory
  public final AndroidInjector<OrderTrackerFragment> create(OrderTrackerFragment orderTrackerFragment) {
    // Throws NullPointerException for a null fragment before any injector is built.
    orderTrackerFragment.getClass();
    return new OrderTrackerFragmentInjectorImpl(this.appComponent);
  }
}

/*
 * Creates OrderInProgressFragment injectors from the app component only; the
 * MainActivitySubcomponent argument is not stored.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import orderhistory.OrderInProgressFragment;

public final class MainActivityOrderInProgressFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public MainActivityOrderInProgressFragmentInjectorFactory(AppComponent appComponent, MainActivitySubcomponent self) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector create(Object key) {
    // A key of another type throws ClassCastException. A null key throws NullPointerException at
    // getClass().
    OrderInProgressFragment result = (OrderInProgressFragment) key;
    result.getClass();
    return new MainActivityOrderInProgressFragmentInjector(appComponent);
  }
}

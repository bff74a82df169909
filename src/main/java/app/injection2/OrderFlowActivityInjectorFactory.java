/*
 * For each OrderFlowActivity key, returns a new OrderFlowSubcomponent built from the app
 * component. That subcomponent is itself the activity's injector.
 */
package app.injection2;

import com.alvolio.navigation.OrderFlowActivity;
import dagger.android.AndroidInjector;

public final class OrderFlowActivityInjectorFactory
    implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public OrderFlowActivityInjectorFactory(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public AndroidInjector create(Object key) {
    // A key that is not an OrderFlowActivity throws ClassCastException. A null key throws
    // NullPointerException at getClass().
    OrderFlowActivity result = (OrderFlowActivity) key;
    result.getClass();
    return new OrderFlowSubcomponent(appComponent);
  }
}

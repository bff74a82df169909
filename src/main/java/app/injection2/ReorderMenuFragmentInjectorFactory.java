/*
 * Creates ReorderMenuFragment injectors from the app component; the OrderFlowSubcomponent argument
 * is not stored.
 */
package app.injection2;

import com.alvolio.storemenu.reorder.ReorderMenuFragment;
import dagger.android.AndroidInjector;

public final class ReorderMenuFragmentInjectorFactory
    implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public ReorderMenuFragmentInjectorFactory(AppComponent appComponentParam, OrderFlowSubcomponent self) {
    this.appComponent = appComponentParam;
  }

  @Override
  public AndroidInjector create(Object key) {
    // A key of another type throws ClassCastException. A null key throws NullPointerException at
    // getClass().
    ReorderMenuFragment result = (ReorderMenuFragment) key;
    result.getClass();
    return new ReorderMenuFragmentInjector(appComponent);
  }
}

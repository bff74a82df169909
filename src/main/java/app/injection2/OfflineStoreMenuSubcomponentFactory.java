/*
 * Returns a new OfflineStoreMenuInjector built from the application component, once the argument
 * is confirmed to be a non-null OfflineStoreMenuFragment.
 */
package app.injection2;

import com.alvolio.storemenu.OfflineStoreMenuFragment;
import dagger.android.AndroidInjector;

public final class OfflineStoreMenuSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public OfflineStoreMenuSubcomponentFactory(
      AppComponent appComponent,
      OrderFlowSubcomponent orderFlowSubcomponent) {
    this.appComponent = appComponent;
  }

  /**
   * Wrong types fail the cast with ClassCastException before the injector is created.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((OfflineStoreMenuFragment) instance).getClass();
    return new OfflineStoreMenuInjector(appComponent);
  }
}

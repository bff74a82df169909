/*
 * Injects an OfflineStoreMenuFragment by setting its viewModelFactory from appComponent's
 * resourceProvider on each inject call.
 */
package app.injection2;

import com.alvolio.storemenu.OfflineStoreMenuFragment;
import dagger.android.AndroidInjector;

public final class OfflineStoreMenuInjector implements AndroidInjector {
  public final AppComponent appComponent;
  public OfflineStoreMenuInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * The cast throws ClassCastException for any instance that is not an OfflineStoreMenuFragment.
   */
  @Override
  public final void inject(Object instance) {
    ((OfflineStoreMenuFragment) instance).viewModelFactory = appComponent.resourceProvider.get();
  }
}

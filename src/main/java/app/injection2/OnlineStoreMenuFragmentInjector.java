/*
 * Injects an OnlineStoreMenuFragment in three steps: viewModelFactory, then resourceUtil, then
 * menuUtil. The last is a new MenuItemTextFormatter built on each injection.
 */
package app.injection2;

import com.alvolio.storemenu.OnlineStoreMenuFragment;
import com.alvolio.util.MenuItemTextFormatter;
import dagger.android.AndroidInjector;

public final class OnlineStoreMenuFragmentInjector
    implements AndroidInjector<OnlineStoreMenuFragment> {
  public final AppComponent appComponent;

  public OnlineStoreMenuFragmentInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public void inject(OnlineStoreMenuFragment arg0) {
    injectMenuAdapter(arg0);
    injectResourceUtil(arg0);
    injectMenuUtil(arg0);
  }

  private OnlineStoreMenuFragment injectMenuAdapter(OnlineStoreMenuFragment instance) {
    instance.viewModelFactory = appComponent.resourceProvider.get();
    return instance;
  }

  private OnlineStoreMenuFragment injectResourceUtil(OnlineStoreMenuFragment instance) {
    // This is the first of two resourceUtilProvider reads in this injector; the formatter below
    // makes its own separate read.
    instance.resourceUtil = appComponent.resourceUtilProvider.get();
    return instance;
  }

  private OnlineStoreMenuFragment injectMenuUtil(OnlineStoreMenuFragment instance) {
    // The formatter is built from a fresh provider read and the app component's API client getter,
    // so each fragment gets its own formatter.
    instance.menuUtil = new MenuItemTextFormatter(appComponent.resourceUtilProvider.get(), appComponent.getApiClient());
    return instance;
  }
}

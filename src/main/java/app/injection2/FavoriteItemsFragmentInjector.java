/*
 * Injects a FavoriteItemsFragment with viewModelFactory and then resourceUtil, each taken from its
 * own app component provider when inject runs.
 */
package app.injection2;

import com.alvolio.account.FavoriteItemsFragment;
import dagger.android.AndroidInjector;

public final class FavoriteItemsFragmentInjector
    implements AndroidInjector<FavoriteItemsFragment> {
  public final AppComponent appComponent;

  public FavoriteItemsFragmentInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public void inject(FavoriteItemsFragment arg0) {
    injectFavoriteItemsAdapter(arg0);
  }

  private FavoriteItemsFragment injectFavoriteItemsAdapter(FavoriteItemsFragment instance) {
    instance.viewModelFactory = appComponent.resourceProvider.get();
    // resourceUtilProvider is read separately from resourceProvider above, so the two fields come
    // from different bindings.
    instance.resourceUtil = appComponent.resourceUtilProvider.get();
    return instance;
  }
}

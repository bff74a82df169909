/*
 * Creates FavoriteItemsFragment injectors from the app component alone; the
 * MainNavigationSubcomponent parameter is not kept.
 */
package app.injection2;

import com.alvolio.account.FavoriteItemsFragment;
import dagger.android.AndroidInjector;

public final class FavoriteItemsFragmentInjectorFactory
    implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public FavoriteItemsFragmentInjectorFactory(AppComponent appComponentParam, MainNavigationSubcomponent self) {
    this.appComponent = appComponentParam;
  }

  @Override
  public AndroidInjector create(Object key) {
    // A key of another type throws ClassCastException. A null key throws NullPointerException at
    // getClass().
    FavoriteItemsFragment result = (FavoriteItemsFragment) key;
    result.getClass();
    return new FavoriteItemsFragmentInjector(appComponent);
  }
}

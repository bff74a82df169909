/*
 * Injects a FavoriteItemsFragment by setting viewModelFactory from resourceProvider and
 * resourceUtil from resourceUtilProvider on the held app component.
 */
package app.injection2;

import com.alvolio.account.FavoriteItemsFragment;
import dagger.android.AndroidInjector;

public final class FavoriteItemsFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public FavoriteItemsFragmentMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // Any other type fails this cast with ClassCastException, before either provider is read.
        FavoriteItemsFragment favoriteItemsFragment = (FavoriteItemsFragment) obj;
        favoriteItemsFragment.viewModelFactory = this.appComponent.resourceProvider.get();
        favoriteItemsFragment.resourceUtil = this.appComponent.resourceUtilProvider.get();
    }
}

/*
 * Dagger Android factory that accepts a non-null FavoriteItemsFragment and returns a new
 * FavoriteItemsFragmentMembersInjector for the app component.
 */
package app.injection2;

import com.alvolio.account.FavoriteItemsFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class FavoriteItemsFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public FavoriteItemsFragmentSubcomponentFactory(AppComponent appComponent, OrderConfirmationComponent orderConfirmationComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException on a wrong type, and requireNonNull throws
        // NullPointerException on null.
        Objects.requireNonNull((FavoriteItemsFragment) obj);
        return new FavoriteItemsFragmentMembersInjector(this.appComponent);
    }
}

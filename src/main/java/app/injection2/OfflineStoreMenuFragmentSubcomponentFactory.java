/*
 * Dagger Android factory that takes a non-null OfflineStoreMenuFragment and returns a new
 * OfflineStoreMenuFragmentMembersInjector for the app component.
 */
package app.injection2;

import com.alvolio.storemenu.OfflineStoreMenuFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class OfflineStoreMenuFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public OfflineStoreMenuFragmentSubcomponentFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast throws ClassCastException on other types, and requireNonNull throws
        // NullPointerException on null.
        Objects.requireNonNull((OfflineStoreMenuFragment) obj);
        return new OfflineStoreMenuFragmentMembersInjector(this.appComponent);
    }
}

/*
 * Dagger Android factory that takes a non-null OnlineStoreMenuFragment and returns a new
 * OnlineStoreMenuFragmentInjector bound to the app component.
 */
package app.injection2;

import com.alvolio.storemenu.OnlineStoreMenuFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class OnlineStoreMenuFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public OnlineStoreMenuFragmentSubcomponentFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A wrong type throws ClassCastException at the cast, and null throws from requireNonNull.
        Objects.requireNonNull((OnlineStoreMenuFragment) obj);
        return new OnlineStoreMenuFragmentInjector(this.appComponent);
    }
}

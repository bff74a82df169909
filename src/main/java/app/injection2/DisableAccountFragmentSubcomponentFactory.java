/*
 * Dagger Android factory that takes a non-null DisableAccountFragment and returns a new
 * DisableAccountFragmentInjector bound to the app component.
 */
package app.injection2;

import com.alvolio.account.DisableAccountFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class DisableAccountFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public DisableAccountFragmentSubcomponentFactory(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A wrong type throws ClassCastException at the cast, and null throws NullPointerException
        // from requireNonNull.
        Objects.requireNonNull((DisableAccountFragment) obj);
        return new DisableAccountFragmentInjector(this.appComponent);
    }
}

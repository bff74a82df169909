/*
 * Dagger Android factory that accepts a non-null NitEntryFragment and returns a new
 * NitEntryFragmentInjector bound to the app component.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import java.util.Objects;
import app.injection5.NitEntryFragment;

public final class NitEntryFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public NitEntryFragmentSubcomponentFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A wrong type fails the cast, and null fails requireNonNull.
        Objects.requireNonNull((NitEntryFragment) obj);
        return new NitEntryFragmentInjector(this.appComponent);
    }
}

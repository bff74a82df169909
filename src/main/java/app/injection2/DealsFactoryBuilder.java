/*
 * Creates a new DealsInjector for each DealsFragment, passing on only the application component.
 */
package app.injection2;

import com.alvolio.deals.DealsFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class DealsFactoryBuilder implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public DealsFactoryBuilder(AppComponent appComponent, ActivitySubcomponent activitySubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A null fails this check with NullPointerException; a wrong type fails the cast before
        // it.
        Preconditions.checkNotNull((DealsFragment) instance);
        return new DealsInjector(this.appComponent);
    }
}

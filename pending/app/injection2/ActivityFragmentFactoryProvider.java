/*
 * Hands out a new ActivityFragmentSubcomponentFactory on every get(), built from the activity
 * component's appComponent and self fields captured in the constructor.
 */
package app.injection2;

import javax.inject.Provider;

public final class ActivityFragmentFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public ActivityFragmentFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new ActivityFragmentSubcomponentFactory(this.activityComponent.appComponent, this.activityComponent.self);
    }
}

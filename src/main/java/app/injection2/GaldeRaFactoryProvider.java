/*
 * Returns a new GaldeRaFragmentInjectorFactory per get(), built from the activity subcomponent's
 * appComponent and self, so it resolves against that activity's graph.
 */
package app.injection2;

import javax.inject.Provider;

public final class GaldeRaFactoryProvider implements Provider<Object> {
    public final ActivitySubcomponent activitySubcomponent;

    public GaldeRaFactoryProvider(ActivitySubcomponent activitySubcomponent) {
        this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public final Object get() {
        return new GaldeRaFragmentInjectorFactory(this.activitySubcomponent.appComponent, this.activitySubcomponent.self);
    }
}

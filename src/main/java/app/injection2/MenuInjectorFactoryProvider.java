/*
 * Builds a MenuInjectorFactory on each get from the stored ActivitySubcomponent's appComponent and
 * self fields, without caching the result.
 */
package app.injection2;

public final class MenuInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final ActivitySubcomponent module;

    public MenuInjectorFactoryProvider(ActivitySubcomponent activitySubcomponent) {
        this.module = activitySubcomponent;
    }

    @Override
    public final Object get() {
        ActivitySubcomponent activitySubcomponent = this.module;
        return new MenuInjectorFactory(activitySubcomponent.appComponent, activitySubcomponent.self);
    }
}

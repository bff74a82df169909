/*
 * Returns a new AppActivityInjectorFactory on each get(), built from the ActivitySubcomponent's
 * appComponent and self as they are when get() is called.
 */
package app.injection2;

public final class AppActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final ActivitySubcomponent component;

    public AppActivityInjectorFactoryProvider(ActivitySubcomponent activitySubcomponent) {
        this.component = activitySubcomponent;
    }

    @Override
    public final Object get() {
        return new AppActivityInjectorFactory(this.component.appComponent, this.component.self);
    }
}

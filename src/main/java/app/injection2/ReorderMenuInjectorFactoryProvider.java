package app.injection2;

import javax.inject.Provider;

/**
 * Creates a new ActivityComponentReorderMenuFragmentInjectorFactory on each get(), bound to the given activity
 * component.
 */
public final class ReorderMenuInjectorFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public ReorderMenuInjectorFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        return new ActivityComponentReorderMenuFragmentInjectorFactory(this.activityComponent.appComponent, this.activityComponent.self);
    }
}

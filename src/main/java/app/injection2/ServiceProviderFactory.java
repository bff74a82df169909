/*
 * Supplies a new ClassicContentCardsSubcomponentFactory on each get, built from the stored
 * ActivitySubcomponent's appComponent and self fields as read at call time.
 */
package app.injection2;

public final class ServiceProviderFactory implements javax.inject.Provider<Object> {
    public final ActivitySubcomponent module;

    public ServiceProviderFactory(ActivitySubcomponent activitySubcomponent) {
        this.module = activitySubcomponent;
    }

    @Override
    public final Object get() {
        ActivitySubcomponent activitySubcomponent = this.module;
        return new ClassicContentCardsSubcomponentFactory(activitySubcomponent.appComponent, activitySubcomponent.self);
    }
}

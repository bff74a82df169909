/*
 * Each get() call builds a new ActivityChildSubcomponentFactory from the held activity
 * subcomponent's appComponent and selfRef fields, which are read at call time rather than at
 * construction.
 */
package app.injection2;

public final class ActivityChildSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final ActivitySubcomponent activitySubcomponent;

    public ActivityChildSubcomponentFactoryProvider(ActivitySubcomponent activitySubcomponent) {
        this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public final Object get() {
        return new ActivityChildSubcomponentFactory(this.activitySubcomponent.appComponent, this.activitySubcomponent.selfRef);
    }
}

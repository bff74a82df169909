/*
 * Supplies, through get(), a DealsFactoryBuilder made from the held ActivitySubcomponent's
 * appComponent and self fields.
 */
package app.injection2;

public final class DealsFactoryBuilderProvider implements javax.inject.Provider<Object> {
    public final ActivitySubcomponent module;

    public DealsFactoryBuilderProvider(ActivitySubcomponent activitySubcomponent) {
        this.module = activitySubcomponent;
    }

    /**
     * Builds a new factory per call from this activity subcomponent's fields.
     */
    @Override
    public final Object get() {
        // A null subcomponent given to the constructor is not caught there; it throws
        // NullPointerException on the first get().
        ActivitySubcomponent activitySubcomponent = this.module;
        return new DealsFactoryBuilder(activitySubcomponent.appComponent, activitySubcomponent.self);
    }
}

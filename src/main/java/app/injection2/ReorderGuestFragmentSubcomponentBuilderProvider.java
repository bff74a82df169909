/*
 * Each get() call builds a new ReorderGuestFragmentSubcomponentBuilder from the held activity
 * subcomponent's appComponent and self fields, which are read on every call.
 */
package app.injection2;

public final class ReorderGuestFragmentSubcomponentBuilderProvider implements javax.inject.Provider<Object> {
    public final ActivitySubcomponent activitySubcomponent;

    public ReorderGuestFragmentSubcomponentBuilderProvider(ActivitySubcomponent activitySubcomponent) {
        this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public final Object get() {
        return new ReorderGuestFragmentSubcomponentBuilder(this.activitySubcomponent.appComponent, this.activitySubcomponent.self);
    }
}

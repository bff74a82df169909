/*
 * Each get() call builds a new LceContentCardsFragmentSubcomponentBuilderB from the held activity
 * subcomponent's appComponent and self fields, which are read on every call.
 */
package app.injection2;

public final class LceContentCardsFragmentSubcomponentBuilderBProvider implements javax.inject.Provider<Object> {
    public final ActivitySubcomponent activitySubcomponent;

    public LceContentCardsFragmentSubcomponentBuilderBProvider(ActivitySubcomponent activitySubcomponent) {
        this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public final Object get() {
        return new LceContentCardsFragmentSubcomponentBuilderB(this.activitySubcomponent.appComponent, this.activitySubcomponent.self);
    }
}

/*
 * Supplies a new ReorderGuestSubcomponentFactory on each get(), built from the main activity
 * subcomponent's appComponent and self fields.
 */
package app.injection2;

public final class ReorderGuestSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final MainActivitySubcomponent module;

    public ReorderGuestSubcomponentFactoryProvider(MainActivitySubcomponent mainActivitySubcomponent) {
        this.module = mainActivitySubcomponent;
    }

    /**
     * Each call builds a new ReorderGuestSubcomponentFactory bound to this main activity
     * subcomponent.
     */
    @Override
    public final Object get() {
        // Both fields are read from the stored subcomponent at call time; this provider caches
        // nothing.
        MainActivitySubcomponent mainActivitySubcomponent = this.module;
        return new ReorderGuestSubcomponentFactory(mainActivitySubcomponent.appComponent, mainActivitySubcomponent.self);
    }
}

/*
 * Each get() returns a new MainActivityReorderGuestFragmentSubcomponentBuilder built from the held
 * subcomponent's appComponent and self.
 */
package app.injection2;

public final class MainActivityReorderGuestFragmentSubcomponentBuilderProvider implements javax.inject.Provider<Object> {
    public final MainActivitySubcomponent source;

    public MainActivityReorderGuestFragmentSubcomponentBuilderProvider(MainActivitySubcomponent source2) {
        this.source = source2;
    }

    @Override
    public Object get() {
        // No builder is cached or shared between calls.
        return new MainActivityReorderGuestFragmentSubcomponentBuilder(this.source.appComponent, this.source.self);
    }
}

/*
 * Each get() returns a new MainActivityChildFactory built from the stored
 * MainActivitySubcomponent's appComponent and self, read when get() runs; the result is typed
 * Object.
 */
package app.injection2;

public final class MainActivityChildFactoryProvider implements javax.inject.Provider<Object> {
    public final MainActivitySubcomponent component;

    public MainActivityChildFactoryProvider(MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = mainActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new MainActivityChildFactory(this.component.appComponent, this.component.self);
    }
}

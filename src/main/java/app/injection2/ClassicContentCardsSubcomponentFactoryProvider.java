/*
 * Supplies a new MainActivityClassicContentCardsSubcomponentFactory on each get(), built from the
 * MainActivitySubcomponent's appComponent and self as read at call time; the result is typed
 * Object.
 */
package app.injection2;

public final class ClassicContentCardsSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final MainActivitySubcomponent component;

    public ClassicContentCardsSubcomponentFactoryProvider(MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = mainActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new MainActivityClassicContentCardsSubcomponentFactory(this.component.appComponent, this.component.self);
    }
}

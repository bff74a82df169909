/*
 * Returns a new ClassicContentCardsChildFactory on each get(), passing the
 * MainNavigationSubcomponent's appComponent and its selfRef field as the two arguments, both read
 * at call time.
 */
package app.injection2;

public final class ClassicContentCardsChildFactoryProvider implements javax.inject.Provider<Object> {
    public final MainNavigationSubcomponent component;

    public ClassicContentCardsChildFactoryProvider(MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.component = mainNavigationSubcomponent;
    }

    @Override
    public final Object get() {
        return new ClassicContentCardsChildFactory(this.component.appComponent, this.component.selfRef);
    }
}

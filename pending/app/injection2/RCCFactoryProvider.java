/*
 * Each get() call builds a new RCCFactory from the MainNavigationSubcomponent's appComponent and
 * selfRef fields, so no two calls share one.
 */
package app.injection2;

public final class RCCFactoryProvider implements javax.inject.Provider<Object> {
    public final MainNavigationSubcomponent source;

    public RCCFactoryProvider(MainNavigationSubcomponent source2) {
        this.source = source2;
    }

    @Override
    public Object get() {
        return new RCCFactory(this.source.appComponent, this.source.selfRef);
    }
}

/*
 * Each get() call returns a new RCF made from the MainNavigationSubcomponent's appComponent and
 * selfRef fields; no instance is kept.
 */
package app.injection2;

public final class RCFProvider implements javax.inject.Provider<Object> {
    public final MainNavigationSubcomponent source;

    public RCFProvider(MainNavigationSubcomponent source2) {
        this.source = source2;
    }

    @Override
    public Object get() {
        return new RCF(this.source.appComponent, this.source.selfRef);
    }
}

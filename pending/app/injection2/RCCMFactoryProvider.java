/*
 * Each get() call builds a new RCCMFactory from the MainActivitySubcomponent's appComponent and
 * self fields; nothing is cached between calls.
 */
package app.injection2;

public final class RCCMFactoryProvider implements javax.inject.Provider<Object> {
    public final MainActivitySubcomponent source;

    public RCCMFactoryProvider(MainActivitySubcomponent source2) {
        this.source = source2;
    }

    @Override
    public Object get() {
        return new RCCMFactory(this.source.appComponent, this.source.self);
    }
}

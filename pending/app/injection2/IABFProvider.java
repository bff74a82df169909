/*
 * Each get() call returns a new IABF built from the source's appComponent and self; no instance is
 * kept.
 */
package app.injection2;

public final class IABFProvider implements javax.inject.Provider<Object> {
    public final ActivityComponent source;

    public IABFProvider(ActivityComponent source2) {
        this.source = source2;
    }

    @Override
    public Object get() {
        return new IABF(this.source.appComponent, this.source.self);
    }
}

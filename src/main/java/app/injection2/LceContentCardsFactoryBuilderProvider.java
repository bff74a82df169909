/*
 * Each get() call builds a new LceContentCardsFactoryBuilder from the held main activity
 * subcomponent's appComponent and self fields, which are read on every call.
 */
package app.injection2;

public final class LceContentCardsFactoryBuilderProvider implements javax.inject.Provider<Object> {
    public final MainActivitySubcomponent mainActivitySubcomponent;

    public LceContentCardsFactoryBuilderProvider(MainActivitySubcomponent mainActivitySubcomponent) {
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new LceContentCardsFactoryBuilder(this.mainActivitySubcomponent.appComponent, this.mainActivitySubcomponent.self);
    }
}

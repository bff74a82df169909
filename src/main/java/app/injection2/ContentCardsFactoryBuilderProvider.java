/*
 * Each get() call builds a new ContentCardsFactoryBuilder from the held main activity
 * subcomponent's appComponent and self fields, which are read on every call.
 */
package app.injection2;

public final class ContentCardsFactoryBuilderProvider implements javax.inject.Provider<Object> {
    public final MainActivitySubcomponent mainActivitySubcomponent;

    public ContentCardsFactoryBuilderProvider(MainActivitySubcomponent mainActivitySubcomponent) {
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new ContentCardsFactoryBuilder(this.mainActivitySubcomponent.appComponent, this.mainActivitySubcomponent.self);
    }
}

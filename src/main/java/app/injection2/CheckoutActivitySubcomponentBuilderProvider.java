/*
 * Produces a new CheckoutActivitySubcomponentBuilder on each get(), passing the appComponent field
 * read from the stored AppComponent rather than the stored reference itself.
 */
package app.injection2;

public final class CheckoutActivitySubcomponentBuilderProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public CheckoutActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new CheckoutActivitySubcomponentBuilder(this.component.appComponent);
    }
}

/*
 * Each get() call builds a new DeepLinkActivitySubcomponentBuilder from the held component's own
 * appComponent field, which is read on every call.
 */
package app.injection2;

public final class DeepLinkActivitySubcomponentBuilderProvider implements javax.inject.Provider<Object> {
    public final AppComponent appComponent;

    public DeepLinkActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new DeepLinkActivitySubcomponentBuilder(this.appComponent.appComponent);
    }
}

/*
 * Builds a CustomBuilderActivitySubcomponentBuilder on each get from the appComponent field of the
 * stored AppComponent.
 */
package app.injection2;

public final class ScreenProviderFactory implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public ScreenProviderFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new CustomBuilderActivitySubcomponentBuilder(this.component.appComponent);
    }
}

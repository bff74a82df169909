/*
 * Returns a new CustomUIPickerActivitySubcomponentBuilder on each get(), built from the
 * appComponent field of the held AppComponent.
 */
package app.injection2;

import javax.inject.Provider;

public final class ProviderOfFactory implements Provider<Object> {
    public final AppComponent appComponent;

    public ProviderOfFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new CustomUIPickerActivitySubcomponentBuilder(this.appComponent.appComponent);
    }
}

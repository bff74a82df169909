/*
 * Each get() returns a new CountrySelectSubcomponentFactory from the start-up activity component's
 * component and self fields, so lookups never share a factory.
 */
package app.injection2;

import javax.inject.Provider;

public final class CountrySelectFactoryProvider implements Provider<Object> {
    public final StartUpActivityComponent startUpActivityComponent;

    public CountrySelectFactoryProvider(StartUpActivityComponent startUpActivityComponent) {
        this.startUpActivityComponent = startUpActivityComponent;
    }

    @Override
    public final Object get() {
        return new CountrySelectSubcomponentFactory(this.startUpActivityComponent.component, this.startUpActivityComponent.self);
    }
}

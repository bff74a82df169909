/*
 * Each get() returns a new TosPpFragmentSubcomponentFactory from the start-up activity component's
 * component and self fields, so every lookup gets its own factory.
 */
package app.injection2;

import javax.inject.Provider;

public final class TosPpFactoryProvider implements Provider<Object> {
    public final StartUpActivityComponent startUpActivityComponent;

    public TosPpFactoryProvider(StartUpActivityComponent startUpActivityComponent) {
        this.startUpActivityComponent = startUpActivityComponent;
    }

    @Override
    public final Object get() {
        return new TosPpFragmentSubcomponentFactory(this.startUpActivityComponent.component, this.startUpActivityComponent.self);
    }
}

/*
 * Each get() returns a new SplashFragmentSubcomponentBuilder from the start-up activity
 * component's component and self fields, so every lookup gets its own builder.
 */
package app.injection2;

import javax.inject.Provider;

public final class SplashFragmentFactoryProvider implements Provider<Object> {
    public final StartUpActivityComponent startUpActivityComponent;

    public SplashFragmentFactoryProvider(StartUpActivityComponent startUpActivityComponent) {
        this.startUpActivityComponent = startUpActivityComponent;
    }

    @Override
    public final Object get() {
        return new SplashFragmentSubcomponentBuilder(this.startUpActivityComponent.component, this.startUpActivityComponent.self);
    }
}

package app.injection2;

/**
 * Each get() builds a new ThrobberDialogFragmentChildFactory from the component's appComponent field.
 */
public final class ChildInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent appComponent;

    public ChildInjectorFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new ThrobberDialogFragmentChildFactory(this.appComponent.appComponent);
    }
}

package app.injection2;

/**
 * Each get() builds a new MainActivityFragmentInjectorFactory bound to the main activity
 * subcomponent and its app component.
 */
public final class MainActivityFragmentInjectorFactoryProvider implements cf.a_2<Object> {
    public final MainActivitySubcomponent mainActivitySubcomponent;

    public MainActivityFragmentInjectorFactoryProvider(MainActivitySubcomponent mainActivitySubcomponent) {
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new MainActivityFragmentInjectorFactory(this.mainActivitySubcomponent.appComponent, this.mainActivitySubcomponent.self);
    }
}

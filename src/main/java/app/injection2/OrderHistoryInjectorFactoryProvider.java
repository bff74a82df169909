/*
 * Builds an OrderHistoryInjectorFactory on each get from the appComponent field of the stored
 * AppComponent, rather than from the stored component itself.
 */
package app.injection2;

public final class OrderHistoryInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public OrderHistoryInjectorFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new OrderHistoryInjectorFactory(this.component.appComponent);
    }
}

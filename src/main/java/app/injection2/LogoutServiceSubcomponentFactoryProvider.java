/*
 * Each get() call builds a new LogoutServiceSubcomponentFactory from the held component's own
 * appComponent field, which is read on every call.
 */
package app.injection2;

public final class LogoutServiceSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponent appComponent;

    public LogoutServiceSubcomponentFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new LogoutServiceSubcomponentFactory(this.appComponent.appComponent);
    }
}

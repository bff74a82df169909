package app.injection2;

import javax.inject.Provider;

public final class OrderDetailProvider implements Provider<Object> {
    public final AppComponent appComponent;

    public OrderDetailProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Every get builds a new factory from the nested appComponent field.
     */
    @Override
    public final Object get() {
        return new OrderDetailInjectorFactory(this.appComponent.appComponent);
    }
}

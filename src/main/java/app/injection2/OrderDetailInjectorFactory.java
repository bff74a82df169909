package app.injection2;

import com.alvolio.orderdetails.OrderDetailActivity;

import dagger.android.AndroidInjector;

public final class OrderDetailInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public OrderDetailInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Accepts only an OrderDetailActivity seed. Each call builds a new ActivityInjectorComponent.
     */
    @Override
    public final AndroidInjector create(Object seedInstance) {
        ((OrderDetailActivity) seedInstance).getClass();
        return new ActivityInjectorComponent(this.appComponent);
    }
}

package app.injection2;

import com.alvolio.confirmorder.OrderConfirmationActivity;

import dagger.android.AndroidInjector;

public final class OrderConfirmationInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public OrderConfirmationInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each call builds a new OrderConfirmationComponent, with its own set of fragment providers.
     */
    @Override
    public final AndroidInjector create(Object seedInstance) {
        ((OrderConfirmationActivity) seedInstance).getClass();
        return new OrderConfirmationComponent(this.appComponent);
    }
}

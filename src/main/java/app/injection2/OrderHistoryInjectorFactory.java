package app.injection2;

import com.alvolio.orderdetails.OrderHistoryActivity;

import dagger.android.AndroidInjector;

public final class OrderHistoryInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public OrderHistoryInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * The cast rejects any seed that is not an OrderHistoryActivity. The returned subcomponent
     * does not keep the seed.
     */
    @Override
    public final AndroidInjector create(Object seedInstance) {
        ((OrderHistoryActivity) seedInstance).getClass();
        return new ActivitySubcomponent(this.appComponent);
    }
}

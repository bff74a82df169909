package analytics;

import com.alvolio.data.Store;

import app.cart.CartState;
import checkout.CartStateFactory;
import dagger.internal.Factory;
import di.ScopedProvider;
import javax.inject.Provider;
import app.order.OrderRepository;
import rewards.OrderAnalyticsParamsFactory;
import stores.StoreFactory;

/**
 * Builds a new OrderFailureAnalytics on every get call.
 */
public final class ViewModelFactory implements Factory {
    public final Provider<OrderRepository> orderRepositoryProvider;
    public final Provider<OrderAnalyticsParams> repositoryProvider;
    public final Provider<Store> storeProvider;
    public final Provider<FirebaseAnalyticsUtil> viewModelProvider;
    public final Provider<CartState> paymentProvider;

    /**
     * Concrete factory types are accepted but stored as providers. repositoryProvider supplies
     * OrderAnalyticsParams, viewModelProvider the FirebaseAnalyticsUtil, and paymentProvider the
     * CartState.
     */
    public ViewModelFactory(Provider orderRepositoryProvider, OrderAnalyticsParamsFactory repositoryProvider, StoreFactory storeProvider, ScopedProvider viewModelProvider, CartStateFactory paymentProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.viewModelProvider = viewModelProvider;
        this.paymentProvider = paymentProvider;
    }

    @Override
    public final Object get() {
        OrderRepository orderRepository = orderRepositoryProvider.get();
        OrderAnalyticsParams orderAnalyticsParams = repositoryProvider.get();
        Store store = storeProvider.get();
        FirebaseAnalyticsUtil firebaseAnalyticsUtil = viewModelProvider.get();
        CartState cartState = paymentProvider.get();

        // The argument order differs from the order in which the values are fetched above.
        return new OrderFailureAnalytics(orderAnalyticsParams, firebaseAnalyticsUtil, cartState, orderRepository, store);
    }
}

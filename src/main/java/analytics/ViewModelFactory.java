/*
 * A Dagger factory whose get() resolves five providers and builds a new OrderFailureAnalytics from
 * their values. Among those values is a FirebaseAnalyticsUtil, the same type that AnalyticsFactory
 * builds.
 */
package analytics;

import com.alvolio.data.Store;

import app.cart.CartState;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.order.OrderRepository;

public final class ViewModelFactory implements Factory {
    public final Provider<OrderRepository> orderRepositoryProvider;
    public final Provider<OrderAnalyticsParams> repositoryProvider;
    public final Provider<Store> storeProvider;
    public final Provider<FirebaseAnalyticsUtil> viewModelProvider;
    public final Provider<CartState> paymentProvider;

    /**
     * repositoryProvider supplies OrderAnalyticsParams, viewModelProvider the
     * FirebaseAnalyticsUtil, and paymentProvider the CartState.
     */
    public ViewModelFactory(Provider<OrderRepository> orderRepositoryProvider, Provider<OrderAnalyticsParams> repositoryProvider, Provider<Store> storeProvider, Provider<FirebaseAnalyticsUtil> viewModelProvider, Provider<CartState> paymentProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.viewModelProvider = viewModelProvider;
        this.paymentProvider = paymentProvider;
    }

    @Override
    public final Object get() {
        // All five providers are resolved before construction starts, so if any provider throws,
        // no OrderFailureAnalytics is created.
        OrderRepository orderRepository = orderRepositoryProvider.get();
        OrderAnalyticsParams orderAnalyticsParams = repositoryProvider.get();
        Store store = storeProvider.get();
        FirebaseAnalyticsUtil firebaseAnalyticsUtil = viewModelProvider.get();
        CartState cartState = paymentProvider.get();

        // Arguments follow OrderFailureAnalytics' parameter order, not field order: the params
        // come first, then the analytics util and cart state, then the repository fourth and the
        // store last.
        return new OrderFailureAnalytics(orderAnalyticsParams, firebaseAnalyticsUtil, cartState, orderRepository, store);
    }
}

/*
 * Builds CheckoutAnalyticsTracker objects from eight Providers held since construction. get() asks
 * every Provider for its current value and hands the eight results, in a fixed order, to
 * newInstance, which calls the tracker constructor. Because Dagger's Factory is itself a Provider,
 * an instance of this class can serve as the Provider<CheckoutAnalyticsTracker> that
 * CheckoutViewModelFactory takes. create and the constructor give the same result, while
 * newInstance skips the Providers entirely.
 */
package app.checkout;

import analytics.FirebaseAnalyticsUtil;
import analytics.KochavaAnalytics;
import analytics.OrderAnalyticsParams;
import app.cart.CartState;
import app.country.CountryConfig;
import app.order.OrderRepository;
import app.rewards.CardsDependencies;
import com.alvolio.data.Store;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckoutAnalyticsFactory implements Factory<CheckoutAnalyticsTracker> {
    private final Provider<CartState> cartProvider;
    private final Provider<Store> storeProvider;
    /**
     * Supplies the CardsDependencies value, passed third to newInstance.
     */
    private final Provider<CardsDependencies> brazeClientProvider;
    private final Provider<CountryConfig> countryConfigProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<OrderAnalyticsParams> analyticParamBuilderProvider;
    private final Provider<KochavaAnalytics> kochavaTrackerWrapperProvider;
    private final Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider;

    /**
     * Only stores the Providers, with none called or null-checked here, so a null Provider fails
     * with NullPointerException on the first get(), not at construction.
     */
    public CheckoutAnalyticsFactory(Provider<CartState> cartProvider, Provider<Store> storeProvider,
                                    Provider<CardsDependencies> brazeClientProvider, Provider<CountryConfig> countryConfigProvider,
                                    Provider<OrderRepository> orderRepositoryProvider,
                                    Provider<OrderAnalyticsParams> analyticParamBuilderProvider,
                                    Provider<KochavaAnalytics> kochavaTrackerWrapperProvider,
                                    Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider) {
        this.cartProvider = cartProvider;
        this.storeProvider = storeProvider;
        this.brazeClientProvider = brazeClientProvider;
        this.countryConfigProvider = countryConfigProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.analyticParamBuilderProvider = analyticParamBuilderProvider;
        this.kochavaTrackerWrapperProvider = kochavaTrackerWrapperProvider;
        this.firebaseAnalyticsUtilProvider = firebaseAnalyticsUtilProvider;
    }

    /**
     * Same result as calling the constructor with the same eight Providers in the same order.
     */
    public static CheckoutAnalyticsFactory create(Provider<CartState> cartProvider,
                                                  Provider<Store> storeProvider,
                                                  Provider<CardsDependencies> brazeClientProvider,
                                                  Provider<CountryConfig> countryConfigProvider,
                                                  Provider<OrderRepository> orderRepositoryProvider,
                                                  Provider<OrderAnalyticsParams> analyticParamBuilderProvider,
                                                  Provider<KochavaAnalytics> kochavaTrackerWrapperProvider,
                                                  Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider) {
        return new CheckoutAnalyticsFactory(cartProvider,
                storeProvider,
                brazeClientProvider,
                countryConfigProvider,
                orderRepositoryProvider,
                analyticParamBuilderProvider,
                kochavaTrackerWrapperProvider, firebaseAnalyticsUtilProvider);
    }

    /**
     * Builds a tracker from objects already in hand, without any Provider; each call constructs a
     * new CheckoutAnalyticsTracker with the arguments passed through unchanged and in order.
     */
    public static CheckoutAnalyticsTracker newInstance(CartState cart, Store store,
                                                       CardsDependencies cardsDependencies,
                                                       CountryConfig countryConfig,
                                                       OrderRepository orderRepository,
                                                       OrderAnalyticsParams orderAnalyticsParams,
                                                       KochavaAnalytics kochavaAnalytics,
                                                       FirebaseAnalyticsUtil firebaseAnalyticsUtil) {
        return new CheckoutAnalyticsTracker(cart, store, cardsDependencies, countryConfig,
                orderRepository, orderAnalyticsParams, kochavaAnalytics, firebaseAnalyticsUtil);
    }

    @Override
    public CheckoutAnalyticsTracker get() {
        // Java evaluates these arguments left to right, so cartProvider is asked first and
        // firebaseAnalyticsUtilProvider last; if one throws, the later ones are not asked and no
        // tracker is built. Each successful call yields a new tracker, while whether its eight
        // inputs are shared with other trackers depends on what each Provider returns.
        return newInstance(cartProvider.get(), storeProvider.get(), brazeClientProvider.get(),
                countryConfigProvider.get(), orderRepositoryProvider.get(),
                analyticParamBuilderProvider.get(), kochavaTrackerWrapperProvider.get(),
                firebaseAnalyticsUtilProvider.get());
    }
}

/*
 * Builds a new CartAnalytics on every get() by resolving six providers and casting each result to
 * the type the constructor expects, so a provider yielding another type throws ClassCastException.
 * The country config provider must be built with kind 0, because its other kind returns an
 * OkHttpClient. The ViewModelProviderFactory must return OrderAnalyticsParams.
 */
package app.di

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import app.cart.CartAnalytics
import app.cart.CartState
import app.country.CountryConfig
import app.rewards.ViewModelProviderFactory
import app.order.OrderRepository
import com.alvolio.data.Store

class CartViewModelProvider(
    private val appModule: AppModule,
    private val cartProvider: javax.inject.Provider<*>,
    private val orderRepositoryProvider: javax.inject.Provider<*>,
    private val firebaseAnalyticsUtilProvider: javax.inject.Provider<*>,
    private val analyticParamBuilderProvider: ViewModelProviderFactory,
    private val countryConfigProvider: CountryConfigOrClientProvider,
    private val storeProvider: javax.inject.Provider<*>,
) : dagger.internal.Factory<CartAnalytics> {
    override fun get(): CartAnalytics = CartAnalytics(
        cartProvider.get() as CartState,
        orderRepositoryProvider.get() as OrderRepository,
        firebaseAnalyticsUtilProvider.get() as FirebaseAnalyticsUtil,
        analyticParamBuilderProvider.get() as OrderAnalyticsParams,
        countryConfigProvider.get() as CountryConfig,
        storeProvider.get() as Store
    )
}

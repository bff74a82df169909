/*
 * Dagger factory whose get builds the object picked by the type code. Codes 0 and 1 build
 * analytics helpers from a FirebaseAnalyticsUtil provider and an OrderAnalyticsParams provider.
 * Any other code builds a Retrofit service for the Azure Maps API. The constructor that runs
 * decides what the fields hold, so the type and the field contents must match.
 */
package app.notifications

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import javax.inject.Provider
import com.alvolio.webservice.azuremaps.AzureMapService
import app.creditcard.PaymentAnalyticsLogger
import app.di.AzureMapsModule as AzureMapModule
import retrofit2.Retrofit
import dagger.internal.Factory

// Creates one of three dependencies, selected by type; type 2 builds the Azure Maps service.
class DependencyFactory : Factory<Any> {
    val type: Int
    val provider: Provider<*>
    /**
     * Holds a Provider for codes 0 and 1, and the Azure Maps module for the service case.
     */
    val dependency: Any

    constructor(provider: Provider<*>, otherProvider: Provider<*>, type: Int) {
        this.type = type
        this.provider = provider
        dependency = otherProvider
    }

    /**
     * Each call resolves the providers again and builds a new object; nothing is cached here.
     */
    override fun get(): Any {
        when (type) {
            0 -> {
                val firebaseAnalyticsUtil = provider.get() as FirebaseAnalyticsUtil
                val analyticParamBuilder = (dependency as Provider<*>).get() as OrderAnalyticsParams
                return NotificationFailureTracker(analyticParamBuilder, firebaseAnalyticsUtil)
            }
            1 -> {
                val firebaseAnalyticsUtil = provider.get() as FirebaseAnalyticsUtil
                val analyticParamBuilder = (dependency as Provider<*>).get() as OrderAnalyticsParams
                return PaymentAnalyticsLogger(analyticParamBuilder, firebaseAnalyticsUtil)
            }
            else -> {
                val module = dependency as AzureMapModule
                val retrofit = provider.get() as Retrofit
                // The service is created while holding the module's monitor, so concurrent gets
                // sharing the same module run one at a time.
                synchronized(module) {
                    return retrofit.create(AzureMapService::class.java)
                }
            }
        }
    }

    /**
     * Sets the type to 2 so that get takes the Azure Maps branch.
     */
    constructor(module: AzureMapModule, retrofitProvider: Provider<*>) {
        type = 2
        dependency = module
        provider = retrofitProvider
    }
}

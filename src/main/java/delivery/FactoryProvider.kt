/*
 * Builds one of three objects for dependency injection: a DeliveryRepository, an
 * OrderHistoryAnalytics or a Retrofit client. With the first constructor, get() casts dependency
 * back to Provider. The second constructor stores an AzureMapsModule there instead, so the type
 * held in dependency must match the branch switchId picks, or the cast fails at runtime. Each call
 * asks the providers again and builds a new object.
 */
package delivery

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import app.di.AzureMapsModule
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import orderhistory.OrderHistoryAnalytics
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

// switchId selects which object this factory builds
class FactoryProvider : Factory<Any> {
    val switchId: Int
    val provider: Provider<*>
    val dependency: Any

    constructor(
        provider: Provider<*>,
        dependency: Provider<*>,
        switchId: Int,
    ) {
        this.switchId = switchId
        this.provider = provider
        this.dependency = dependency
    }

    /**
     * This constructor always selects the Retrofit branch, on the module's base URL.
     */
    constructor(
        module: AzureMapsModule,
        provider: Provider<*>,
    ) {
        this.switchId = 2
        this.dependency = module
        this.provider = provider
    }

    override fun get(): Any {
        // The value 0 builds the repository and 1 builds the analytics; every other value, such as
        // 2, builds Retrofit.
        when (switchId) {
            0 -> {
                return DeliveryRepository(
                    provider.get() as ApiCallManager,
                    (dependency as Provider<*>).get() as LceMobileService,
                )
            }

            1 -> {
                val firebaseAnalyticsUtil = provider.get() as FirebaseAnalyticsUtil
                return OrderHistoryAnalytics(
                    (dependency as Provider<*>).get() as OrderAnalyticsParams,
                    firebaseAnalyticsUtil,
                )
            }

            else -> {
                // Retrofit gets Gson for bodies and RxJava 2 call adapters on top of the supplied
                // OkHttp client.
                val okHttpClient = provider.get() as OkHttpClient
                return Retrofit.Builder()
                    .baseUrl(
                        (dependency as AzureMapsModule).baseUrl,
                    )
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient).build()
            }
        }
    }
}

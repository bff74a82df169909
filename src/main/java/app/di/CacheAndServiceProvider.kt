/*
 * Each public constructor delegates to the private one with a fixed kind, and get() builds a new
 * object on each call. For kind 0 the dependency slot holds the context provider. For kind 1 it
 * holds the ServiceFactory, whose get() must return an ApiCallManager, while the provider slot
 * holds the LceMobileService provider.
 */
package app.di

import android.content.Context
import app.order2.OrderTrackerRepository
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.ServiceFactory
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager

/**
 * kind 0 builds a ChuckerInterceptor from the application context; any other kind builds an
 * OrderTrackerRepository.
 */
class CacheAndServiceProvider private constructor(
    private val kind: Int,
    private val dependency: javax.inject.Provider<*>,
    private val provider: Any
) : dagger.internal.Factory<Any> {
    constructor(
        module: ImageModule,
        applicationContextProvider: javax.inject.Provider<*>
    ) : this(0, applicationContextProvider, module)

    constructor(
        serviceFactoryProvider: ServiceFactory,
        lceMobileServiceProvider: javax.inject.Provider<*>
    ) : this(1, serviceFactoryProvider, lceMobileServiceProvider)

    override fun get(): Any = when (kind) {
        0 -> {
            val context = dependency.get() as Context
            // The true flag shows captured traffic in a notification, and captures are kept for
            // one hour.
            val collector = ChuckerCollector(context, true, RetentionManager.Period.ONE_HOUR)
            ChuckerInterceptor.Builder(context)
                .collector(collector)
                .maxContentLength(550000L)
                .alwaysReadResponseBody(true)
                .build()
        }
        else -> OrderTrackerRepository(
            (dependency.get() as ApiCallManager),
            ((provider as javax.inject.Provider<*>).get() as LceMobileService)
        )
    }
}

package app.di

import android.content.Context
import app.order2.OrderTrackerRepository
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.ServiceFactory
import com.alvolio.webservice.ServiceFactoryProvider

/**
 * kind 0 builds a v2.c from the application context; any other kind builds an
 * OrderTrackerRepository.
 */
class CacheAndServiceProvider private constructor(
    private val kind: Int,
    private val dependency: javax.inject.Provider<*>,
    private val provider: Any
) : dagger.internal.Factory<Any> {
    constructor(
        module: ImageModule,
        applicationContextProvider: ApplicationContextProvider
    ) : this(0, applicationContextProvider, module)

    constructor(
        serviceFactoryProvider: ServiceFactoryProvider,
        lceMobileServiceProvider: javax.inject.Provider<*>
    ) : this(1, serviceFactoryProvider, lceMobileServiceProvider)

    /**
     * Each call constructs a new object; no instance is kept between calls.
     */
    override fun get(): Any = when (kind) {
        0 -> {
            val context = dependency.get() as Context
            val collector = v2.b_2(context, true, v2.d.a_2.ONE_HOUR)
            val builder = v2.c.a_2(context)
            builder.b = collector
            builder.c = 550000L
            builder.d = true
            // builder.b was just set to a non-null collector, so the one-week fallback below is
            // not reached from here.
            val configuredCollector = builder.b
            // Falls back to a collector with one-week retention when the builder has none.
            v2.c(
                context,
                configuredCollector ?: v2.b_2(context, true, v2.d.a_2.ONE_WEEK),
                builder.c,
                androidx.fragment.app.t_2(builder, 1),
                builder.d,
                ef.h0_2.a
            )
        }
        else -> OrderTrackerRepository(
            (dependency.get() as ServiceFactory),
            ((provider as javax.inject.Provider<*>).get() as LceMobileService)
        )
    }
}

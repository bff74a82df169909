/*
 * Serves two bindings from one Factory; the constructor used sets kind, which get() switches on.
 * Kind 0 returns the Application's application context, and kind 1 builds a new CallbackAdapter on
 * every get().
 */
package app.di

import android.app.Application
import app.events.CallbackAdapter
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.ServiceFactory

class ApplicationContextProvider : dagger.internal.Factory<Any> {
    private val kind: Int
    private val module: Any
    private val provider: javax.inject.Provider<*>

    constructor(
        appModule: AppModule,
        applicationProvider: td.e
    ) {
        kind = 0
        this.module = appModule
        this.provider = applicationProvider
    }

    constructor(
        serviceFactoryProvider: javax.inject.Provider<*>,
        lceMobileServiceProvider: javax.inject.Provider<*>
    ) {
        kind = 1
        this.provider = serviceFactoryProvider
        // In this constructor, module holds the LceMobileService provider, and get() casts it back
        // to javax.inject.Provider for kind 1.
        this.module = lceMobileServiceProvider
    }

    override fun get(): Any = when (kind) {
        0 -> (provider.get() as Application).applicationContext
        else -> CallbackAdapter(provider.get() as ServiceFactory, (module as javax.inject.Provider<*>).get() as LceMobileService)
    }
}

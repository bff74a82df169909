/*
 * A Dagger factory with two bindings chosen by delegateId. Id 0 looks up the system
 * NotificationManager through an injected Context, and any other id builds a StoreSearchRepository
 * from an ApiCallManager and an LceMobileService. The secondary constructors fix the id, so
 * callers pick a binding by picking a constructor.
 */
package app.di

import android.app.NotificationManager
import android.content.Context
import app.storesearch.StoreSearchRepository
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService

// delegateId selects the binding that get() provides.
class NotificationFactory private constructor(
    val delegateId: Int,
    val provider: javax.inject.Provider<*>,
    val moduleOrProvider: Any
) : dagger.internal.Factory<Any> {

    override fun get(): Any {
        return when (delegateId) {
            0 -> {
                val context = provider.get() as Context

                // The Context is asked again on every get() call, and the factory keeps nothing
                // between calls.
                return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            else -> {
                val apiCallManager = provider.get() as ApiCallManager
                // Here moduleOrProvider is the service provider passed to the id-1 constructor. In
                // the id-0 case it holds the AppModule and is never cast.
                val springfieldApi = (moduleOrProvider as javax.inject.Provider<*>).get() as LceMobileService

                return StoreSearchRepository(apiCallManager, springfieldApi)
            }
        }
    }

    constructor(apiCallManagerProvider: javax.inject.Provider<*>, serviceProvider: javax.inject.Provider<*>) : this(1, apiCallManagerProvider, serviceProvider)

    /**
     * The context provider becomes provider, the only field the id-0 branch reads, while the
     * module is only stored.
     */
    constructor(appModuleScope: AppModule, contextProvider: javax.inject.Provider<*>) : this(0, contextProvider, appModuleScope)
}

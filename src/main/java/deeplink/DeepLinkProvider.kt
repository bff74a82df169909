/*
 * Dagger-style factory whose get builds a new value on each call from injected providers. The
 * constructor that is chosen fixes the mode for the life of the instance.
 */
package deeplink

import javax.inject.Provider
import app.di.AppModule
import app.order.OrderRepository
import app.remoteconfig.RemoteConfigHelper
import app.delivery.StoreDataHelper
import dagger.internal.Provider as ScopedProvider
import dagger.internal.Factory

/**
 * Provides either [DeepLinkDependencies] (mode 0) or the store data of a [StoreDataHelper]
 * (mode 1), depending on the constructor used.
 */
class DeepLinkProvider : Factory<Any> {
    private val mode: Int
    private val source: Any
    /**
     * What this field and source hold depends on the mode; see the constructors.
     */
    private val provider: Provider<*>

    constructor(module: AppModule, storeDataHelperProvider: Provider<*>) {
        mode = 1
        source = module
        provider = storeDataHelperProvider
    }

    /**
     * In mode 0 the fields are crossed over: provider holds the remote config helper provider, and
     * source holds the order repository provider.
     */
    constructor(firebaseRemoteConfigHelperProvider: ScopedProvider<*>, orderRepositoryProvider: Provider<*>) {
        mode = 0
        provider = firebaseRemoteConfigHelperProvider
        source = orderRepositoryProvider
    }

    /**
     * Each call asks the providers again. The casts throw ClassCastException if a provider yields
     * another type.
     */
    override fun get(): Any {
        when (mode) {
            0 -> {
                val firebaseRemoteConfigHelper = provider.get() as RemoteConfigHelper
                val orderRepository = (source as Provider<*>).get() as OrderRepository
                return DeepLinkDependencies(firebaseRemoteConfigHelper, orderRepository)
            }
            else -> {
                val storeDataHelper = provider.get() as StoreDataHelper
                return storeDataHelper.getStoreData()
            }
        }
    }
}

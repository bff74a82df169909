/*
 * A Dagger factory that serves two unrelated bindings from one class, picked by delegateId, which
 * is fixed when the object is built. The constructor that takes AppModule sets id 0 and yields a
 * PrizeMessageChecker built from a preference store and a remote config helper. The constructor
 * that takes ServiceFactory sets id 1 and yields a StoreMenuRepository. Each get() reads the held
 * providers and constructs a new instance.
 */
package app.di

import app.prefs.PreferenceStore
import app.galbemex.PrizeMessageChecker
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.RequestHeaderProvider
import com.alvolio.webservice.RequestHeaderProviderFactory
import com.alvolio.webservice.ServiceFactory
import storemenu.repository.StoreMenuRepository

// delegateId selects the binding that get() provides.
class ConfigRepositoryFactory private constructor(
    val delegateId: Int,
    val firstProvider: javax.inject.Provider<*>,
    val secondProvider: javax.inject.Provider<*>,
    val moduleOrProvider: Any
) : dagger.internal.Factory<Any> {

    /**
     * Any id other than 0 takes the store-menu branch, so its casts depend on the argument order
     * of the id-1 constructor.
     */
    override fun get(): Any {
        return when (delegateId) {
            0 -> {
                val preferenceStore = firstProvider.get() as PreferenceStore
                val remoteConfigHelper = secondProvider.get() as RemoteConfigHelper

                return PrizeMessageChecker(preferenceStore, remoteConfigHelper)
            }
            else -> {
                val apiCallManager = firstProvider.get() as ApiCallManager
                val headerProvider = secondProvider.get() as RequestHeaderProvider
                // Only this branch casts moduleOrProvider to a Provider, because in the id-0 case
                // it holds the AppModule.
                val webService = (moduleOrProvider as javax.inject.Provider<*>).get() as LceMobileService

                return StoreMenuRepository(apiCallManager, headerProvider, webService)
            }
        }
    }

    /**
     * Passes id 1 and forwards arguments in order, so serviceFactory becomes firstProvider, whose
     * result get() casts to ApiCallManager.
     */
    constructor(
        serviceFactory: ServiceFactory,
        headerProviderFactory: RequestHeaderProviderFactory,
        springfieldService: dagger.internal.Provider<*>
    ) : this(1, serviceFactory, headerProviderFactory, springfieldService)

    /**
     * Passes id 0 and puts the module last as moduleOrProvider, where the id-0 branch stores it
     * but never reads it.
     */
    constructor(
        appModuleScope: AppModule,
        preferenceStore: javax.inject.Provider<*>,
        remoteConfigHelper: dagger.internal.Provider<*>
    ) : this(0, preferenceStore, remoteConfigHelper, appModuleScope)
}

/*
 * Serves two bindings from one Factory, chosen by the kind the constructor sets. Kind 0 wraps the
 * RemoteConfigHelper in a new RemoteConfigReader, and kind 1 builds a new AnalyticsEventTracker
 * from analytics parameters and the Firebase analytics utility.
 */
package app.di

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import app.environment.RemoteConfigReader
import app.rewards.ViewModelProviderFactory
import app.remoteconfig.RemoteConfigHelper
import app.tracking.AnalyticsEventTracker

class MultiProvider : dagger.internal.Factory<Any> {
    private val kind: Int
    private val dependency: Any
    private val provider: javax.inject.Provider<*>

    constructor(
        module: AppModule,
        firebaseRemoteConfigHelperProvider: javax.inject.Provider<*>,
    ) {
        kind = 0
        this.dependency = module
        this.provider = firebaseRemoteConfigHelperProvider
    }

    constructor(
        firebaseAnalyticsUtilProvider: javax.inject.Provider<*>,
        analyticParamBuilderProvider: ViewModelProviderFactory,
    ) {
        kind = 1
        this.provider = firebaseAnalyticsUtilProvider
        this.dependency = analyticParamBuilderProvider
    }

    override fun get(): Any = when (kind) {
        0 -> RemoteConfigReader(provider.get() as RemoteConfigHelper)
        else -> {
            val firebaseAnalyticsUtil = provider.get() as FirebaseAnalyticsUtil
            // The cast requires the ViewModelProviderFactory passed in to also be a
            // javax.inject.Provider whose get() yields OrderAnalyticsParams; the tracker takes
            // these parameters before the utility.
            val analyticParamBuilder = (dependency as javax.inject.Provider<*>).get() as OrderAnalyticsParams
            AnalyticsEventTracker(analyticParamBuilder, firebaseAnalyticsUtil)
        }
    }
}

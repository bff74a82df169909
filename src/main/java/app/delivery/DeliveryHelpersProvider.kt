/*
 * A Dagger factory that builds one of two objects, chosen by which constructor created it. The
 * four-provider constructor sets kind 0, and get() then builds a PreviousDeliveryAddressHelper.
 * The module constructor sets kind 1, and get() then builds a HeadersInterceptor. The same four
 * fields hold different providers in each case, so get() casts each value to the type its branch
 * expects. Every get() call asks the providers again and constructs a new instance.
 */
package app.delivery

import app.config.ConfigStub
import app.config.ErrorLogger
import app.di.ImageModule
import app.factory.LocaleManager
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.data.PreviousDeliveryAddressHelper
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.HeadersInterceptor

class DeliveryHelpersProvider : dagger.internal.Factory<Any> {
    // 0 builds a PreviousDeliveryAddressHelper, 1 builds a HeadersInterceptor
    val kind: Int
    val preferencesOrBuildConfigProvider: javax.inject.Provider<*>
    val localeManagerOrPreferencesProvider: javax.inject.Provider<*>
    val resourceUtilOrRemoteConfigProvider: javax.inject.Provider<*>
    /**
     * For kind 0 it holds the error logger provider, which get() casts back to a Provider; for
     * kind 1 it holds the ImageModule.
     */
    val errorLoggerProviderOrModule: Any

    constructor(
        preferencesProvider: javax.inject.Provider<PreferenceStore>,
        localeManagerProvider: javax.inject.Provider<LocaleManager>,
        resourceUtilProvider: javax.inject.Provider<ResourceUtil>,
        errorLoggerProvider: javax.inject.Provider<ErrorLogger>
    ) {
        kind = 0
        preferencesOrBuildConfigProvider = preferencesProvider
        localeManagerOrPreferencesProvider = localeManagerProvider
        resourceUtilOrRemoteConfigProvider = resourceUtilProvider
        errorLoggerProviderOrModule = errorLoggerProvider
    }

    constructor(
        module: ImageModule,
        buildConfigProvider: javax.inject.Provider<ConfigStub>,
        preferencesProvider: javax.inject.Provider<PreferenceStore>,
        remoteConfigProvider: javax.inject.Provider<RemoteConfigHelper>
    ) {
        kind = 1
        errorLoggerProviderOrModule = module
        preferencesOrBuildConfigProvider = buildConfigProvider
        localeManagerOrPreferencesProvider = preferencesProvider
        resourceUtilOrRemoteConfigProvider = remoteConfigProvider
    }

    override fun get(): Any {
        // Any kind other than 0 falls to the HeadersInterceptor branch.
        return when (kind) {
            0 -> PreviousDeliveryAddressHelper(
                preferencesOrBuildConfigProvider.get() as PreferenceStore,
                localeManagerOrPreferencesProvider.get() as LocaleManager,
                resourceUtilOrRemoteConfigProvider.get() as ResourceUtil,
                (errorLoggerProviderOrModule as javax.inject.Provider<*>).get() as ErrorLogger
            )
            else -> HeadersInterceptor(
                preferencesOrBuildConfigProvider.get() as ConfigStub,
                localeManagerOrPreferencesProvider.get() as PreferenceStore,
                resourceUtilOrRemoteConfigProvider.get() as RemoteConfigHelper
            )
        }
    }
}

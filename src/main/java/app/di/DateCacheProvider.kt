/*
 * Builds a new CustomizationManager on each get(). It passes the shared DateRangeChecker from its
 * factory's InstanceHolder first, then the remote config helper, resource util and
 * LottieCacheHelper resolved from the injected providers, in that order.
 */
package app.di

import app.customization.CustomizationManager
import app.customization.LottieCacheHelper
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.util.DateRangeChecker
import com.alvolio.util.DateRangeCheckerFactory
import com.alvolio.util.ResourceUtil

class DateCacheProvider(
    private val appModule: AppModule,
    private val firebaseRemoteConfigProvider: javax.inject.Provider<RemoteConfigHelper>,
    private val resourceUtilProvider: javax.inject.Provider<ResourceUtil>,
    private val cacheHelperProvider: javax.inject.Provider<LottieCacheHelper>,
) : dagger.internal.Factory<CustomizationManager> {
    private val dateCompareUtilProvider: javax.inject.Provider<DateRangeChecker> = DateRangeCheckerFactory.InstanceHolder.INSTANCE

    override fun get(): CustomizationManager = CustomizationManager(
        dateCompareUtilProvider.get(),
        firebaseRemoteConfigProvider.get(),
        resourceUtilProvider.get(),
        cacheHelperProvider.get()
    )
}

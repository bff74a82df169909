/*
 * Builds a new LottieCacheHelper on each get() from the injected context and from dispatcher and
 * date-checker instances taken from their factories' shared InstanceHolder singletons. get()
 * resolves all three values and hands them, with the module, to provideCacheHelper, which does the
 * construction.
 */
package app.di

import android.content.Context
import app.customization.LottieCacheHelper
import app.delivery.CoroutinesDispatcherProvider
import app.delivery.CoroutinesDispatcherProviderFactory
import com.alvolio.util.DateRangeChecker
import com.alvolio.util.DateRangeCheckerFactory

class CacheHelperProvider(
    private val appModule: AppModule,
    private val contextProvider: javax.inject.Provider<Context>,
) : dagger.internal.Factory<LottieCacheHelper> {
    private val dispatcherProvider: javax.inject.Provider<CoroutinesDispatcherProvider> =
        CoroutinesDispatcherProviderFactory.InstanceHolder.INSTANCE
    private val dateCompareUtilProvider: javax.inject.Provider<DateRangeChecker> = DateRangeCheckerFactory.InstanceHolder.INSTANCE

    override fun get(): LottieCacheHelper = provideCacheHelper(
        appModule,
        dispatcherProvider.get(),
        dateCompareUtilProvider.get(),
        contextProvider.get()
    )

    companion object {
        // JvmStatic exposes provideCacheHelper as a static method, so code can build the helper
        // from already-resolved values without a factory instance.
        @JvmStatic
        fun provideCacheHelper(
            @Suppress("UNUSED_PARAMETER") module: AppModule,
            dispatcherProvider: CoroutinesDispatcherProvider,
            dateCompareUtil: DateRangeChecker,
            context: Context,
        ): LottieCacheHelper {
            // The context is passed twice: once to AnimationCacheDirProvider and once directly.
            return LottieCacheHelper(
                AnimationCacheDirProvider(context, 4),
                dispatcherProvider,
                dateCompareUtil,
                context
            )
        }
    }
}

package app.rewards

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import app.di.AppModule
import androidx.compose.animation.OkHttpLogger
import okhttp3.logging.HttpLoggingInterceptor

class ViewModelProviderFactory(
    private val source: Any,
    private val kind: Int,
) : dagger.internal.Factory<Any> {

    /**
     * kind picks the product: 0 a ChallengesViewModel, 1 OrderAnalyticsParams, anything else a
     * HttpLoggingInterceptor with its level set to BODY; each call builds anew.
     */
    override fun get(): Any = when (kind) {
        0 -> ChallengesViewModel((source as javax.inject.Provider<*>).get() as FirebaseAnalyticsUtil)
        1 -> createAnalyticsUtil(source as AppModule)
        else -> HttpLoggingInterceptor(OkHttpLogger()).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    companion object {
        @JvmStatic
        fun createAnalyticsUtil(source: AppModule): OrderAnalyticsParams =
            OrderAnalyticsParams(0)
    }
}

package app.rewards

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import app.di.AppModule

class ViewModelProviderFactory(
    private val source: Any,
    private val kind: Int,
) : dagger.internal.Factory<Any> {

    /**
     * kind picks the product: 0 a ChallengesViewModel, 1 OrderAnalyticsParams, anything else a
     * dh.a_2 with c_3 set to BODY; each call builds anew.
     */
    override fun get(): Any = when (kind) {
        0 -> ChallengesViewModel((source as javax.inject.Provider<*>).get() as FirebaseAnalyticsUtil)
        1 -> createAnalyticsUtil(source as AppModule)
        else -> dh.a_2(androidx.compose.animation.d()).apply {
            c_3 = dh.a_2.a_3.BODY
        }
    }

    companion object {
        @JvmStatic
        fun createAnalyticsUtil(source: AppModule): OrderAnalyticsParams =
            OrderAnalyticsParams(0)
    }
}

/*
 * Serves three bindings from one Factory, switched on kind: 0 gives the Braze instance for the
 * context, 1 gives the default SharedPreferences for that context, and 2 gives a new
 * AnalyticsHolder. The first constructor's caller picks between 0 and 1, while the second always
 * sets 2.
 */
package app.di

import android.content.Context
import androidx.preference.PreferenceManager
import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import app.rewards.ViewModelProviderFactory
import app.menu.favorites.AnalyticsHolder
import com.braze.Braze

class BrazeAndPrefsProvider : dagger.internal.Factory<Any> {
    private val kind: Int
    private val module: Any
    private val provider: javax.inject.Provider<*>

    constructor(
        appModule: AppModule,
        applicationContextProvider: javax.inject.Provider<Context>,
        kind: Int
    ) {
        this.kind = kind
        this.module = appModule
        this.provider = applicationContextProvider
    }

    constructor(
        firebaseAnalyticsUtilProvider: javax.inject.Provider<*>,
        analyticParamBuilderProvider: ViewModelProviderFactory
    ) {
        kind = 2
        this.provider = firebaseAnalyticsUtilProvider
        this.module = analyticParamBuilderProvider
    }

    override fun get(): Any = when (kind) {
        // apply returns the Braze instance itself after Preconditions.checkNotNull, which throws
        // if getInstance yielded null.
        0 -> Braze.getInstance(provider.get() as Context).apply { dagger.internal.Preconditions.checkNotNull(this) }
        1 -> PreferenceManager.getDefaultSharedPreferences(provider.get() as Context)
        else -> {
            val firebaseAnalyticsUtil = provider.get() as FirebaseAnalyticsUtil
            val analyticParamBuilder = (module as javax.inject.Provider<*>).get() as OrderAnalyticsParams
            AnalyticsHolder(analyticParamBuilder, firebaseAnalyticsUtil)
        }
    }
}

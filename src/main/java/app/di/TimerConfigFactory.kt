/*
 * A Dagger factory whose delegateId is passed straight to its public constructor rather than fixed
 * by secondary constructors. Id 0 builds a QualtricsCountdownTimer, and any other id builds a
 * TMXConfig in the same way as the id-0 branch of RiskConfigFactory. get() never reads the module
 * field.
 */
package app.di

import android.app.Application
import analytics.FirebaseAnalyticsUtil
import com.tortazo.threatmetrix.rl.TMXConfig
import com.tortazo.threatmetrix.rl.tmxprofilingconnections.TMXProfilingConnections
import com.alvolio.analytics.qualtrics.QualtricsCountdownTimer
import com.alvolio.util.EmptyUtil as AppLifecycle
import java.util.concurrent.TimeUnit

// delegateId selects the binding that get() provides.
class TimerConfigFactory(
    val module: Any,
    val firstProvider: javax.inject.Provider<*>,
    val secondProvider: javax.inject.Provider<*>,
    val delegateId: Int
) : dagger.internal.Factory<Any> {

    override fun get(): Any {
        return when (delegateId) {
            0 -> {
                // Both branches read firstProvider and secondProvider but cast their results to
                // different types, so the providers given must match the id.
                val firebaseAnalyticsUtil = firstProvider.get() as FirebaseAnalyticsUtil
                val appLifecycle = secondProvider.get() as AppLifecycle

                // The constructor takes appLifecycle first, the reverse of the order in which the
                // two values are read.
                QualtricsCountdownTimer(appLifecycle, firebaseAnalyticsUtil)
            }
            else -> {
                val application = firstProvider.get() as Application
                val connections = secondProvider.get() as TMXProfilingConnections

                val config = TMXConfig()
                config.setContext(application)
                config.setScreenOffTimeout(180, TimeUnit.SECONDS)
                config.setProfilingConnections(connections)
                config
            }
        }
    }
}

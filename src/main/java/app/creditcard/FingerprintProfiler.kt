/*
 * Starts a device profiling session for guaranteed payments, keyed by the session id stored in
 * preferences, but only when remote config enables it. The profiling result is only written to the
 * error logger. An exception thrown while starting the session is logged to both loggers and
 * reported to fingerprint analytics under the guaranteed_payment label, with its message and
 * exception class name.
 */
package app.creditcard

import app.config.ErrorLogger
import logging.Logger
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import com.tortazo.threatmetrix.rl.TMXConfig
import com.tortazo.threatmetrix.rl.TMXProfiling
import com.alvolio.util.AppLogger

class FingerprintProfiler(
    val tmxConfig: TMXConfig,
    val tmxProfiling: TMXProfiling,
    private val crashlyticsWrapper: ErrorLogger,
    private val sharedPreferencesHelper: PreferenceStore,
    private val firebaseRemoteConfigHelper: RemoteConfigHelper,
    val fingerprintAnalytics: FingerprintAnalytics
) {

    fun profileSession() {
        val guaranteedPaymentSettings = firebaseRemoteConfigHelper.getGuaranteedPaymentSettings()

        // Settings that are missing count as disabled, so profiling is skipped.
        if (guaranteedPaymentSettings?.isEnabled != true) {
            return
        }

        try {
            val sessionId = sharedPreferencesHelper.readString("session_id", "")

            tmxProfiling.profile(sessionId) { result ->
                crashlyticsWrapper.logMessage(
                    "Guaranteed Payment profiling finished: $result"
                )
            }
        } catch (e: Exception) {
            Logger.logError(e, "Guaranteed Payment - Profile unsuccessful.")
            AppLogger.logException(e)

            fingerprintAnalytics.logFingerprintFailure(
                "guaranteed_payment",
                e.message.toString(),
                e.javaClass.simpleName
            )
        }
    }
}

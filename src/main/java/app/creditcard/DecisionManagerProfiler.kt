/*
 * Starts device profiling only when remote config's decision manager settings enable sending to
 * Cybersource; a missing setting counts as disabled. The profiling key is the store's pay page id
 * joined to the saved session id. Any exception is not thrown: it is logged, recorded and reported
 * as a decision_manager fingerprint failure.
 */
package app.creditcard

import app.config.ErrorLogger
import app.firebase.ProfileCallback
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import com.tortazo.threatmetrix.rl.TMXConfig
import com.tortazo.threatmetrix.rl.TMXProfiling
import com.alvolio.data.Store
import javax.inject.Inject
import timber.log.Timber

class DecisionManagerProfiler @Inject constructor(
  val store: Store,
  private val crashlyticsWrapper: ErrorLogger,
  val sharedPreferencesHelper: PreferenceStore,
  private val firebaseRemoteConfigHelper: RemoteConfigHelper,
  val fingerprintAnalytics: FingerprintAnalytics,
  private val tmxConfig: TMXConfig,
  private val tmxProfiling: TMXProfiling,
) {
  fun profileSession() {
    val decisionManagerEnabled =
      firebaseRemoteConfigHelper.getDecisionManagerSettings()?.sendToCybersource ?: false

    if (!decisionManagerEnabled) {
      return
    }

    try {
      val sessionId = sharedPreferencesHelper.readString("session_id", "")
      tmxProfiling.profile(
        store.payPageId + sessionId,
        ProfileCallback(this),
      )
    } catch (e: Exception) {
      Timber.e(e, "Decision Manager - Profile unsuccessful.")
      crashlyticsWrapper.recordException(e)
      fingerprintAnalytics.logFingerprintFailure(
        fingerprintSessionType = "decision_manager",
        fingerprintFailureReason = e.message.toString(),
        failureCode = e.javaClass.simpleName,
      )
    }
  }
}

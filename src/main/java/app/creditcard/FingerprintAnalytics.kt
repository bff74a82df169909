/*
 * Logs a fingerprint_failure analytics event whose bundle carries the session type, failure reason
 * and failure code.
 */
package app.creditcard

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import javax.inject.Inject

class FingerprintAnalytics @Inject constructor(
    private var analyticParamBuilder: OrderAnalyticsParams,
    private val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
) {
    fun logFingerprintFailure(fingerprintSessionType: String, fingerprintFailureReason: String, failureCode: String) {
        // Only the first event uses the injected params object; each later call fills the new
        // instance made after the previous log, so no fields carry over between events.
        analyticParamBuilder.apply {
            this.fingerprintSessionType = fingerprintSessionType
            this.fingerprintFailureReason = fingerprintFailureReason
            this.fingerprintFailureCode = failureCode
        }

        firebaseAnalyticsUtil.logAnalyticEvent("fingerprint_failure", analyticParamBuilder.toBundle())
        // Start from fresh params after each logged event
        analyticParamBuilder = OrderAnalyticsParams()
    }
}

/*
 * Reports failed logins to Firebase Analytics by filling a shared parameter builder, logging it as
 * one event and keeping the builder that logEvent returns.
 */
package app.account

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import app.ui.helpers.toStringOrNull
import com.alvolio.webservice.ResponseStatus

class LoginFailureTracker(
    private var analyticParamBuilder: OrderAnalyticsParams,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
) {
    /**
     * Each call overwrites all four error fields and sets a field to null when its input is
     * absent.
     */
    fun logLoginFailure(
        responseStatus: ResponseStatus? = null,
        androidErrorCode: String? = null,
    ) = analyticParamBuilder.apply {
        apiErrorCode = responseStatus?.statusCode.toStringOrNull()
        apiStatusDisplay = responseStatus?.statusDisplay
        this.androidErrorCode = androidErrorCode
        apiMessageCode = responseStatus?.messageCode
    }.run {
        // The returned builder replaces the field, so the next call fills that one.
        analyticParamBuilder = firebaseAnalyticsUtil.logEvent("api_Login_Failure", toBundle())
    }
}

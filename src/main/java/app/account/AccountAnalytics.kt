/*
 * Logs account-related failure events to Firebase through one shared OrderAnalyticsParams builder.
 * Each failure method first writes error fields onto paramBuilder and then calls logEvent, which
 * sends the builder as a bundle.
 */
package app.account

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import com.alvolio.webservice.ResponseStatus

class AccountAnalytics(
    analyticParamBuilder: OrderAnalyticsParams,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil
) {
    var paramBuilder = analyticParamBuilder

    fun logEvent(eventName: String) {
        // The builder returned by logEvent replaces paramBuilder, so later events start from that
        // returned builder rather than the one passed in.
        paramBuilder =
            firebaseAnalyticsUtil.logEvent(eventName, paramBuilder.toBundle())
    }

    fun logCreateAccountFailure(androidErrorCode: String) {
        paramBuilder.setAndroidErrorCode(androidErrorCode)
        logEvent("api_CreateGenericAccount_Failure")
    }

    fun logPasswordInquiryFailure(androidErrorCode: String) {
        paramBuilder.setAndroidErrorCode(androidErrorCode)
        logEvent("api_PasswordInquiry_Failure")
    }

    fun logPasswordInquiryResponseFailure(responseStatus: ResponseStatus) {
        applyResponseStatus(responseStatus)
        logEvent("api_PasswordInquiry_Failure")
    }

    /**
     * Copies the status code as a string, the display text and the message code onto the builder,
     * and does not log anything itself.
     */
    fun applyResponseStatus(responseStatus: ResponseStatus) {
        paramBuilder.apply {
            apiErrorCode = responseStatus.statusCode.toString()
            setApiStatusDisplay(responseStatus.statusDisplay)
            apiMessageCode = responseStatus.messageCode
        }
    }
}

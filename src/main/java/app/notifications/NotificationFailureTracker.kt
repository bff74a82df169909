/*
 * Records failed notification hub registrations as one analytics event. It copies the API status
 * and an optional Android error code into a parameter builder before logging. The builder is state
 * kept across calls: each log replaces it with the builder the analytics utility returns, so the
 * next failure builds on that one.
 */
package app.notifications

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import com.alvolio.webservice.ResponseStatus

class NotificationFailureTracker(
    analyticParamBuilder: OrderAnalyticsParams,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil
) {

    var analyticParams: OrderAnalyticsParams = analyticParamBuilder

    fun logFailure(status: ResponseStatus? = null, androidErrorCode: String? = null) {
        // A null status turns into the text "null", not null, so the event's API error code reads
        // "null" when no status is given.
        val statusCode = status?.statusCode.toString()
        val statusDisplay = status?.statusDisplay
        val messageCode = status?.messageCode

        genericFailureEvent(
            apiErrorCode = statusCode,
            statusDisplay = statusDisplay,
            messageCode = messageCode,
            androidErrorCode = androidErrorCode
        )
    }

    private fun genericFailureEvent(
        apiErrorCode: String?,
        statusDisplay: String?,
        messageCode: String?,
        androidErrorCode: String?
    ) {
        analyticParams.run {
            androidErrorCode?.let { setAndroidErrorCode(it) }
            // Unlike the other fields, this one is always assigned, even when null, so it
            // overwrites any earlier value.
            this.apiErrorCode = apiErrorCode
            statusDisplay?.let { setApiStatusDisplay(it) }
            messageCode?.let { this.apiMessageCode = it }
            // Logs the event and replaces the parameter builder with the returned one
            analyticParams = firebaseAnalyticsUtil.logEvent("api_CreateNotificationHubReg_Failure", toBundle())
        }
    }
}

/*
 * Sends payment-token failure events to Firebase Analytics, with API and Android error details
 * attached as bundle parameters. logEvent fills the shared OrderAnalyticsParams builder and then
 * logs its bundle. The companion functions fix the event name for remove-token and get-token
 * failures. logEvent only sets the fields for the values it is given and never clears any.
 */
package app.creditcard

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams

class PaymentAnalyticsLogger(
    private val analyticsParamBuilder: OrderAnalyticsParams,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
) {
    fun logEvent(
        eventName: String,
        statusDisplay: String? = null,
        statusCode: Int = 0,
        androidErrorCode: String? = null,
        messageCode: String? = null,
    ) {
        // Zero means there is no status code. For example, 404 sets apiErrorCode to "404", while 0
        // leaves it as it was.
        val hasApiErrorCode = statusCode != 0
        if (hasApiErrorCode) analyticsParamBuilder.apiErrorCode = statusCode.toString()
        if (!statusDisplay.isNullOrEmpty()) analyticsParamBuilder.apiStatusDisplay = statusDisplay
        if (!androidErrorCode.isNullOrEmpty()) analyticsParamBuilder.androidErrorCode = androidErrorCode
        if (!messageCode.isNullOrEmpty()) analyticsParamBuilder.apiMessageCode = messageCode
        firebaseAnalyticsUtil.logAnalyticEvent(eventName, analyticsParamBuilder.toBundle())
    }

    // The view model and its coroutine log the get-tokens failure on the logger itself.
    fun logGetTokensFailure(
        statusDisplay: String? = null,
        errorCode: Int = 0,
        errorCodeMessage: String? = null,
        errorMessage: String? = null,
    ) = logGetTokensFailure(this, errorCode, statusDisplay, errorMessage, errorCodeMessage)

    companion object {
        // Arguments go to logEvent by position, and there statusDisplay comes before statusCode,
        // so the order here must match.
        fun logRemoveTokensFailure(
            logger: PaymentAnalyticsLogger,
            statusCode: Int = 0,
            statusDisplay: String? = null,
            androidErrorCode: String? = null,
            messageCode: String? = null,
        ) {
            logger.logEvent(
                "api_RemovePaymentTokens_Failure",
                statusDisplay,
                statusCode,
                androidErrorCode,
                messageCode,
            )
        }

        // Same positional forwarding as the remove-tokens helper, under the get-tokens failure
        // event name.
        fun logGetTokensFailure(
            logger: PaymentAnalyticsLogger,
            statusCode: Int = 0,
            statusDisplay: String? = null,
            androidErrorCode: String? = null,
            messageCode: String? = null,
        ) {
            logger.logEvent(
                "api_GetPaymentTokens_Failure",
                statusDisplay,
                statusCode,
                androidErrorCode,
                messageCode,
            )
        }
    }
}

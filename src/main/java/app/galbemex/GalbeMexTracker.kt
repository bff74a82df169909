/*
 * Reports a failed prize-details request by copying the response status into the shared analytics
 * params, bundling them and tracking a named event.
 */
package app.galbemex

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import app.ui.helpers.toStringOrNull
import com.alvolio.webservice.ResponseStatus

class GalbeMexTracker(
    var analyticParamBuilder: OrderAnalyticsParams,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil
) {

    fun logGetPrizeDetailsFailure(responseStatus: ResponseStatus? = null, androidErrorCode: String? = null) {
        analyticParamBuilder.apply {
            // A null status leaves all three API fields null, and the numeric status code is
            // stored as a string.
            apiErrorCode = responseStatus?.statusCode.toStringOrNull()
            apiStatusDisplay = responseStatus?.statusDisplay
            apiMessageCode = responseStatus?.messageCode
            this.androidErrorCode = androidErrorCode
        }

        val bundle = analyticParamBuilder.toBundle()

        // The builder that track returns replaces the current one, so later calls build on
        // whatever track hands back.
        analyticParamBuilder = firebaseAnalyticsUtil.track("api_GetPrizeDetails_Failure", bundle)
    }
}

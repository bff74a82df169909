/*
 * Records favourite-item API failures as Firebase events. Each of the three main track methods
 * fills the same four error fields on paramBuilder from an optional ResponseStatus and an optional
 * error code, then logs a fixed event name. paramBuilder is replaced by whatever logEvent returns,
 * so every later event builds on that result. The single-argument overloads forward to these
 * methods, passing either a message or a status.
 */
package app.account

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import app.ui.helpers.toStringOrNull
import com.alvolio.webservice.ResponseStatus

class FavoriteItemsAnalytics(
    var paramBuilder: OrderAnalyticsParams,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil
) {
    /** The favourites screen logs its screen view through this. */
    val analytics get() = firebaseAnalyticsUtil

    fun trackAddFavoriteItemsFailure(
        status: ResponseStatus? = null,
        androidErrorCode: String? = null
    ) {
        // With a null status, every status-derived field, including this code via toStringOrNull,
        // is set to null. Values from an earlier failure therefore do not carry over.
        paramBuilder.apiErrorCode = status?.statusCode.toStringOrNull()
        paramBuilder.setApiStatusDisplay(status?.statusDisplay)
        paramBuilder.setAndroidErrorCode(androidErrorCode)
        paramBuilder.apiMessageCode = status?.messageCode
        // Reassigning here keeps the next tracked failure working on the builder that logEvent
        // returned.
        paramBuilder =
            firebaseAnalyticsUtil.logEvent("api_AddFavoriteItems_Failure", paramBuilder.toBundle())
    }

    fun trackGetFavoriteItemsFailure(
        status: ResponseStatus? = null,
        androidErrorCode: String? = null
    ) {
        paramBuilder.apiErrorCode = status?.statusCode.toStringOrNull()
        paramBuilder.setApiStatusDisplay(status?.statusDisplay)
        paramBuilder.setAndroidErrorCode(androidErrorCode)
        paramBuilder.apiMessageCode = status?.messageCode
        paramBuilder =
            firebaseAnalyticsUtil.logEvent("api_GetFavoriteItems_Failure", paramBuilder.toBundle())
    }

    fun trackRemoveFavoriteItemsFailure(
        status: ResponseStatus? = null,
        androidErrorCode: String? = null
    ) {
        paramBuilder.apiErrorCode = status?.statusCode.toStringOrNull()
        paramBuilder.setApiStatusDisplay(status?.statusDisplay)
        paramBuilder.setAndroidErrorCode(androidErrorCode)
        paramBuilder.apiMessageCode = status?.messageCode
        paramBuilder =
            firebaseAnalyticsUtil.logEvent("api_RemoveFavoriteItems_Failure", paramBuilder.toBundle())
    }

    // The favourites use case passes a failure's reason as errorMessage, or the status alone.
    fun trackAddFavoriteItemsFailure(errorMessage: String) = trackAddFavoriteItemsFailure(null, errorMessage)

    /**
     * The message is passed through as the Android error code, and all status fields are cleared.
     */
    fun trackGetFavoriteItemsFailure(errorMessage: String) = trackGetFavoriteItemsFailure(null, errorMessage)

    /**
     * Only the status is recorded here, and the Android error code is set to null.
     */
    fun trackGetFavoriteItemsFailure(responseStatus: ResponseStatus) = trackGetFavoriteItemsFailure(responseStatus, null)

    fun trackRemoveFavoriteItemsFailure(errorMessage: String) = trackRemoveFavoriteItemsFailure(null, errorMessage)
}

/*
 * Sends custom-menu analytics events. The three failure trackers take the code, display text and
 * message code from an optional response status and pass them, with a fixed event name, to
 * trackEventWithParams. Both senders stamp the store number and cloud-store flag on the shared
 * param builder and turn it into a bundle. They then replace the builder with the one send
 * returns, so the next event is built on that returned instance. Top-level extensions rename the
 * failure arguments and expose the analytics util.
 */
package custom.menu

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import com.alvolio.data.Store
import com.alvolio.webservice.ResponseStatus

class CustomMenuAnalytics(
  var analyticParamBuilder: OrderAnalyticsParams,
  val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
  private val store: Store,
) {
  fun trackCustomMenuFailure(status: ResponseStatus? = null, androidErrorCode: String? = null) {
    val event = "api_GetCustomMenu_Failure"
    // A null status gives the string "null" here, because toString is called on the nullable code.
    // The other two fields stay null and are skipped later.
    val apiErrorCode: String = status?.statusCode.toString()
    val apiStatusDisplay: String? = status?.statusDisplay
    val apiMessageCode: String? = status?.messageCode
    trackEventWithParams(event, apiErrorCode, apiStatusDisplay, androidErrorCode, apiMessageCode)
  }

  fun trackCustomImagesFailure(status: ResponseStatus? = null, androidErrorCode: String? = null) {
    val event = "api_GetCustomImages_Failure"
    val apiErrorCode: String = status?.statusCode.toString()
    val apiStatusDisplay: String? = status?.statusDisplay
    val apiMessageCode: String? = status?.messageCode
    trackEventWithParams(event, apiErrorCode, apiStatusDisplay, androidErrorCode, apiMessageCode)
  }

  fun trackCustomMenuPriceFailure(status: ResponseStatus? = null, androidErrorCode: String? = null) {
    val event = "api_GetCustomMenuPrice_Failure"
    val apiErrorCode: String = status?.statusCode.toString()
    val apiStatusDisplay: String? = status?.statusDisplay
    val apiMessageCode: String? = status?.messageCode
    trackEventWithParams(event, apiErrorCode, apiStatusDisplay, androidErrorCode, apiMessageCode)
  }

  fun trackEvent(eventName: String) {
    analyticParamBuilder.setStoreNum(store.locationNumber.toString())
    analyticParamBuilder.setIsCloudStore(store.isCloudStore)
    val bundle = analyticParamBuilder.toBundle()
    analyticParamBuilder = firebaseAnalyticsUtil.send(eventName, bundle)
  }

  fun trackEventWithParams(
    eventName: String,
    apiErrorCode: String,
    apiStatusDisplay: String?,
    androidErrorCode: String?,
    apiMessageCode: String?
  ) {
    analyticParamBuilder.setStoreNum(store.locationNumber.toString())
    analyticParamBuilder.setIsCloudStore(store.isCloudStore)

    // Only the API error code is set unconditionally. The other three values are set only when
    // they are non-null.
    androidErrorCode?.let { analyticParamBuilder.setAndroidErrorCode(it) }
    analyticParamBuilder.setApiErrorCode(apiErrorCode)
    apiStatusDisplay?.let { analyticParamBuilder.setApiStatusDisplay(it) }
    apiMessageCode?.let { analyticParamBuilder.setApiMessageCode(it) }

    val bundle = analyticParamBuilder.toBundle()
    analyticParamBuilder = firebaseAnalyticsUtil.send(eventName, bundle)
  }

  /** The screen tracker the builder records its views with (added by the custom-builder part). */
  val tracker: FirebaseAnalyticsUtil get() = firebaseAnalyticsUtil
}

// The use case names the arguments responseStatus and errorMessage; the error message goes out as
// the android error code.
fun CustomMenuAnalytics.trackCustomMenuFailure(responseStatus: ResponseStatus? = null, errorMessage: String? = null) =
  trackCustomMenuFailure(status = responseStatus, androidErrorCode = errorMessage)

/**
 * Uses the same renaming as the menu-failure extension above: errorMessage is sent as the android
 * error code.
 */
fun CustomMenuAnalytics.trackCustomImagesFailure(responseStatus: ResponseStatus? = null, errorMessage: String? = null) =
  trackCustomImagesFailure(status = responseStatus, androidErrorCode = errorMessage)

/**
 * Exposes the store's isCloudStore() function as a property, so the senders can read
 * store.isCloudStore.
 */
private val Store.isCloudStore: Boolean get() = isCloudStore()

/** The analytics the screen events are logged to. */
val CustomMenuAnalytics.analytics: FirebaseAnalyticsUtil
  get() = firebaseAnalyticsUtil

/*
 * Logs store lookup analytics by filling a shared OrderAnalyticsParams builder with fields from
 * the provided Store and sending it as a success or failure event. After each log, the builder is
 * replaced by whatever logEvent returns, so the next event starts from that object. The alias
 * properties expose the same three dependencies under other names.
 */
package storedetails

import javax.inject.Provider
import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import com.alvolio.data.Store
import com.alvolio.webservice.ResponseStatus

class StoreLocationAnalytics(
    val store: Provider<Store>,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    var analyticParamBuilder: OrderAnalyticsParams,
) {
    /** The store details binding's name for the analytics helper. */
    val analytics get() = firebaseAnalyticsUtil

    /**
     * Always sets the store number and cloud flag. The Android error code and the API status
     * fields are added only when given, so a call with just a store number logs a failure without
     * them.
     */
    fun trackFailure(
        storeNumber: Int,
        status: ResponseStatus? = null,
        androidErrorCode: String? = null,
    ) {
        with(analyticParamBuilder) {
            setStoreNum(storeNumber.toString())
            setIsCloudStore(store.get().isCloudStore())
            androidErrorCode?.run {
                setAndroidErrorCode(androidErrorCode)
            }

            status?.run {
                setApiErrorCode(status.statusCode.toString())
                setApiStatusDisplay(status.statusDisplay)
                setApiMessageCode(status.messageCode)
            }

            analyticParamBuilder =
                firebaseAnalyticsUtil.logEvent(
                    "api_GetStoreByLocationNumber_Failure",
                    toBundle(),
                )
        }
    }

    /**
     * Reads the store number, cloud flag and online ordering status from the provider, calling get
     * once for each field.
     */
    fun trackSuccess() {
        with(analyticParamBuilder) {
            setIsCloudStore(store.get().isCloudStore())
            setStoreNum(store.get().locationNumber.toString())
            setStoreStatus(store.get().onlineOrderingStatus.toString())
            analyticParamBuilder =
                firebaseAnalyticsUtil.logEvent(
                    "api_GetStoreByLocationNumber_Success",
                    toBundle(),
                )
        }
    }

    /** The names the distance warning dialog logs its continue tap through. */
    var eventParams: OrderAnalyticsParams
        get() = analyticParamBuilder
        set(value) {
            // Writing here replaces the same builder that trackSuccess and trackFailure fill and
            // log.
            analyticParamBuilder = value
        }
    /**
     * Returns the same provider as store.
     */
    val storeProvider: Provider<Store> get() = store
    val eventLogger: FirebaseAnalyticsUtil get() = firebaseAnalyticsUtil
}

package storedetails

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import app.config.PhoneNumberFilter
import app.delivery.CoroutinesDispatcherProvider
import app.delivery.CustomerSessionManager
import app.device.DeviceInfoProvider
import app.order.OrderRepository
import app.order.OrderTime
import app.order.OrderType
import app.order.ScheduledOrderPolicy
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import app.reorder.ReorderManager
import app.storesearch.LocationServiceChecker
import com.alvolio.R
import com.alvolio.data.Store
import com.alvolio.util.AccountManager
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.cancellation.CancellationException

/**
 * The chosen store's details: loads it by its location number, tells how far it is, and decides
 * which menu the order goes on to.
 */
class StoreDetailsViewModel(
    val appRepository: CustomerSessionManager,
    val storeDetailsRepository: StoreDetailsRepository,
    val orderRepository: OrderRepository,
    val resourceUtil: ResourceUtil,
    val sharedPreferencesHelper: PreferenceStore,
    val accountUtil: AccountManager,
    val storeLocationAnalytics: StoreLocationAnalytics,
    val remoteConfigHelper: RemoteConfigHelper,
    val deviceHelper: DeviceInfoProvider,
    val locationHelper: LocationServiceChecker,
    val store: Store,
    val scheduledOrderPolicy: ScheduledOrderPolicy,
    val reorderHelper: ReorderManager,
    val phoneNumberUtilWrapper: PhoneNumberFilter,
    dispatcherProvider: CoroutinesDispatcherProvider,
) : DataLoadViewModel(dispatcherProvider, deviceHelper, remoteConfigHelper) {
    companion object {
        const val TAG = "StoreDetailsViewModel"
    }

    var useLocation = false
    var isExpressStore = false
    var usedFallbackNumber = false
    var warningLimit = 0
    var storeWarningDistance = 0.0
    var storeLatLng = LatLng(0.0, 0.0)
    var userLatLng = LatLng(0.0, 0.0)

    val mutableStoreNumber = MutableLiveData<String>()

    /** One-off commands for the screen (see [StoreDetailsAction]). */
    val mutableState = MutableLiveData<ConsumableEvent<StoreDetailsAction>>()

    private val routeEvent = MutableLiveData<ConsumableEvent<String>>()

    /** The lc:// link of the screen the order goes on to. */
    val state: LiveData<ConsumableEvent<String>> = routeEvent

    private val errorText = MutableLiveData<String>()
    val errorMessage: LiveData<String> = errorText

    private val retry = MutableLiveData<ConsumableEvent<String>>()
    val retryEvent: LiveData<ConsumableEvent<String>> = retry

    /** The map shows only when the store has a position. */
    val mapVisibility: Int
        get() = if (store.latitude == 0.0 && store.longitude == 0.0) View.GONE else View.VISIBLE

    /**
     * Reads the store again from the server; a failure offers a retry.
     */
    suspend fun loadData() {
        val number = store.locationNumber
        var errorCode: String? = null
        val response = try {
            storeDetailsRepository.getStoreByLocationNumber(number)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorCode = e.javaClass.simpleName
            null
        }
        if (response != null && response.responseStatus.statusCode == 200) {
            // The details answer carries no distance: the one the search gave is kept.
            val distance = store.distance
            store.updateStore(response.storeInfo)
            store.distance = distance
            storeLatLng = LatLng(store.latitude, store.longitude)
            mutableState.value = ConsumableEvent(StoreDetailsAction.UpdateUI)
        } else {
            storeLocationAnalytics.trackFailure(number, response?.responseStatus, errorCode)
            retry.value = ConsumableEvent(
                response?.responseStatus?.statusDisplay
                    ?: resourceUtil.getContextString(R.string.error_processing_request_android),
            )
        }
    }

    /**
     * The store is chosen: a store farther than the warning distance is confirmed first.
     */
    fun selectStore() {
        if (storeWarningDistance > 0 && store.distance > storeWarningDistance) {
            mutableState.value = ConsumableEvent(StoreDetailsAction.DistantStoreWarning)
        } else {
            determineStoreState()
        }
    }

    /**
     * Places the order with this store for pickup and goes on to the menu that fits it: the reorder
     * menu when a previous order can be repeated, the view-only menu when the store takes no
     * orders, else the ordering menu.
     */
    fun determineStoreState() {
        orderRepository.orderType = OrderType.PICKUP
        orderRepository.storeNumber = store.locationNumber.toString()
        val route = when {
            store.isOrderingUnavailable() -> "lc://menu/offlineStoreMenuFragment"
            reorderHelper.isReorderFlow -> "lc://menu/reorderMenuFragment"
            else -> "lc://menu/onlineStoreMenuFragment"
        }
        routeEvent.value = ConsumableEvent(route)
    }

    /**
     * A later time was picked (true) or the choice went back to now (false).
     */
    fun setFutureOrder(isFuture: Boolean) {
        orderRepository.orderTime = if (isFuture) OrderTime.FUTURE else OrderTime.NOW
    }

    /** The store details binding's name for the analytics above. */
    val storeDetailsAnalytics get() = storeLocationAnalytics

    /** The store details analytics, under the name the distance warning dialog reads. */
    val analytics: StoreLocationAnalytics get() = storeLocationAnalytics
}

package app.reorder

import analytics.FirebaseAnalyticsUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.order.OrderRepository
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.data.Store
import com.alvolio.util.AccountManager
import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.json.PreviousOrderItem
import storemenu.repository.StoreMenuRepository

/**
 * The reorder screen: the signed-in user's previous order, offered to be put in the cart again.
 */
class CartViewModel(
    val orderHelper: OrderRepository,
    val accountUtil: AccountManager,
    val store: Store,
    val storeMenuRepository: StoreMenuRepository,
    val sharedPreferencesHelper: PreferenceStore,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    deviceHelper: DeviceInfoProvider,
    val remoteConfigHelper: RemoteConfigHelper,
    dispatcherProvider: CoroutinesDispatcherProvider,
) : DataLoadViewModel(dispatcherProvider, deviceHelper, remoteConfigHelper) {
    /** The items of the previous order, once loaded. */
    val previousOrderItems = ArrayList<PreviousOrderItem>()

    private val previousOrderLiveData = MutableLiveData<List<PreviousOrderItem>>()
    val previousOrder: LiveData<List<PreviousOrderItem>> = previousOrderLiveData

    /** Set by the screen's buttons. */
    val actionEvent = MutableLiveData<ConsumableEvent<ReorderAction>>()
    val reorderActionLiveData: LiveData<ConsumableEvent<ReorderAction>> = actionEvent

    internal fun showPreviousOrder(items: List<PreviousOrderItem>) {
        previousOrderItems.clear()
        previousOrderItems.addAll(items)
        previousOrderLiveData.value = items
    }

    // The names the previous order row's binding uses: the menu display settings, and the app's
    // strings.
    val menuRepository get() = this
    val appConfig get() = this
    val resourceProvider: android.content.res.Resources get() = appContext.resources

    fun getConfig() = remoteConfigHelper.getMenuDisplaySettings()
}

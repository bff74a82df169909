/*
 * Holds the order details screen's state: the current Order, a LiveData of a mutable ViewState,
 * and one-shot ConsumableEvent streams for error, notice, navigation, refresh, dialog and loading.
 * The pickup-type setters write into the ViewState object already held by viewStateLiveData, so a
 * value must be set there first or they do nothing. The query methods read the order and fall back
 * to defaults when it is null. Helpers are public vals so that bindings and spans such as
 * PhoneNumberClickableSpan can reach them.
 */
package orderhistory

import analytics.FirebaseAnalyticsUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.PhoneNumberFilter
import app.config.PrefsStub
import app.config.SpannableFormatter
import app.config.TimeValidator
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import com.alvolio.data.Store
import com.alvolio.util.AccountManager
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.DeliveryAddress
import com.alvolio.webservice.json.Order

class OrderDetailsViewModel(
    val resourceUtil: ResourceUtil,
    val dateTimeUtil: TimeValidator,
    val currencyUtil: PrefsStub,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    val phoneNumberUtil: PhoneNumberFilter,
    val stringUtilWrapper: SpannableFormatter,
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    val orderInProgressAnalytics: OrderInProgressTracker,
    val sharedPreferencesHelper: PreferenceStore,
    val accountUtil: AccountManager
) : ViewModel() {

    /**
     * Every field except gotoViewOrderDetailsFromHistoryQrCodeScan is a var, so the setters below
     * change the held object in place rather than posting a copy.
     */
    data class ViewState (

        var displayDeliveryAddressText: DeliveryAddress? = null,
        var gotoDeliveryOrderTrackingScreen: String = "",
        val gotoViewOrderDetailsFromHistoryQrCodeScan: Boolean = false,

        var displayPaymentMethodsCcText: String = "",
        var displayPickupTypeIcon: Int = -1,
        var displayPickupTypeText: String = "",
        var displayAmountDueWithValue: String = "",
        var gotoMainActivityQrCodeScan: Boolean = false,
        var displayDeliverySupportText: Boolean = false,
        var showGooglePayIcon: Boolean = false,
        var hideGooglePayIcon: Boolean = false,
        var hidePickupTypeIcon: Boolean = false,
        var setupAdapter: Boolean = false,
        var bindOrderData: Boolean = false,
        var hideOrderDetails: Boolean = false,
        // Set when the content was hidden while the screen was restored; the binder then shows it and scrolls to the top.
        var layoutWasGone: Boolean = false,
        var showAlternateSupportText: Boolean = false
    )

    var store: Store? = null
    internal var isInitialized: Boolean = false

    /**
     * Read by the query methods below; while it is null they return false, and the phone lookup
     * passes null on to toStringOrEmpty.
     */
    var order: Order? = null

    val viewStateLiveData = MutableLiveData<ViewState>()
    val viewStateData : LiveData<ViewState> = viewStateLiveData

    /**
     * Each event is wrapped in ConsumableEvent so an observer acts on it once, even when LiveData
     * redelivers the last value to a new observer after a configuration change.
     */
    val showErrorEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    internal val showErrorData : LiveData<ConsumableEvent<Boolean>> = showErrorEvent

    val showNoticeEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    internal val showNoticeData : LiveData<ConsumableEvent<Boolean>> = showNoticeEvent

    val navigateEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    internal val navigateData : LiveData<ConsumableEvent<Boolean>> = navigateEvent

    val refreshEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    internal val refreshData : LiveData<ConsumableEvent<Boolean>> = refreshEvent

    val dialogEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    internal val dialogData : LiveData<ConsumableEvent<Boolean>> = dialogEvent

    val loadingEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    internal val loadingData : LiveData<ConsumableEvent<Boolean>> = loadingEvent

    /**
     * Both writes go through safe calls, so they are skipped when viewStateLiveData holds no
     * value; since no new value is set, observers are not notified by this call.
     */
    fun setDriveThruState() {
        viewStateLiveData.value?.displayPickupTypeIcon = R.drawable.ic_drive_thru_icon
        viewStateLiveData.value?.displayPickupTypeText = resourceUtil.getContextString(R.string.ordrip_drive_thru)
    }

    /**
     * Unlike the drive-thru case, this hides the icon rather than setting one, and
     * displayPickupTypeIcon keeps whatever value it had.
     */
    internal fun setInStoreState() {
        viewStateLiveData.value?.hidePickupTypeIcon = true
        viewStateLiveData.value?.displayPickupTypeText = resourceUtil.getContextString(R.string.ordrip_in_store)
    }

    internal fun getStorePhoneNumber(): String {
        return order?.storeInfo?.phoneNumber.toStringOrEmpty()
    }

    /**
     * Returns false when either the order or its inStorePayment flag is null; isPaymentHidden
     * returns this same result.
     */
    internal fun isInStorePayment(): Boolean {
        return order?.inStorePayment ?: false
    }

    fun isDelivery(): Boolean {
        return order?.isDelivery ?: false
    }

    // The names the order tracking binding uses.
    val paymentHelper get() = this
    val remoteConfigHelper get() = firebaseRemoteConfigHelper

    /** An order paid in store has no payment details to show. */
    fun isPaymentHidden(): Boolean = isInStorePayment()
}

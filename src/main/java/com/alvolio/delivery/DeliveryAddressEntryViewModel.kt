/*
 * Backs the delivery address entry screen, from search text to the chosen delivery store. Text
 * pushed into searchQuery is tracked, debounced and filtered using remote config values, then
 * autocompleted and exposed as searchResults. A picked search Result is turned into a
 * DeliveryAddress by buildDeliveryAddress. A ready address is passed to submitDeliveryAddress.
 * Both paths reach saveDeliveryAddress, which stores the address and launches the store lookup.
 * handleStoreInfoResult saves the store it is given and emits exactly one of three outcomes: a
 * closed-store dialog, smart delivery selection, or address details. The properties near the end
 * are extra names over the same backing fields.
 */
package com.alvolio.delivery

import timber.log.Timber

import analytics.OrderAnalyticsParams
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.delivery.CoroutinesDispatcherProvider
import app.delivery.CustomerSessionManager
import app.delivery.StoreDataHelper
import app.base.DataLoadViewModel
import com.alvolio.R
import com.alvolio.data.Store
import com.alvolio.util.AccountManager
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.ResponseStatus
import com.alvolio.webservice.azuremaps.AzureRepository
import com.alvolio.webservice.azuremaps.Result
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.Delivery
import com.alvolio.webservice.json.DeliveryAddress
import app.country.CountryConfig
import delivery.AnalyticsTracker
import delivery.autocompleteAddressCoroutine
import delivery.DeliveryAddressManualEntryFormErrors
import delivery.DeliveryRepository
import delivery.findDeliveryStoreCoroutine
import delivery.FindDeliveryStoreResponse
import app.device.DeviceInfoProvider
import app.device.LocationHelper
import errors.ErrorMessageData
import app.ui.helpers.toStringOrEmpty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import app.order.OrderRepository
import app.order.ScheduledOrderPolicy
import app.remoteconfig.RemoteConfigHelper

class DeliveryAddressEntryViewModel(
    // dependencies
    val delivery: Delivery,
    val appRepository: CustomerSessionManager,
    val deliveryRepository: DeliveryRepository,
    val azureRepository: AzureRepository,
    val accountUtil: AccountManager,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    private val locationServiceHelper: LocationHelper,
    private val resourceUtil: ResourceUtil,
    private val scheduleOrderControl: ScheduledOrderPolicy,
    private val errorMessageData: ErrorMessageData,
    val deliveryAnalytics: AnalyticsTracker,
    val countryConfig: CountryConfig,
    val orderRepository: OrderRepository,
    deviceHelper: DeviceInfoProvider
) : DataLoadViewModel(
    dispatcherProvider,
    deviceHelper,
    firebaseRemoteConfigHelper,
    ) {

    val responseStatusData = MutableLiveData<ConsumableEvent<ResponseStatus>>()
    val responseStatus: LiveData<ConsumableEvent<ResponseStatus>>
        get() = responseStatusData

    val storeStatusData = MutableLiveData<ConsumableEvent<DeliveryEvent>>()
    val storeStatus: LiveData<ConsumableEvent<DeliveryEvent>>
        get() = storeStatusData

    val isLoading = MutableLiveData(false)
    var isSearchInProgress = false

    val signInStatusData = MutableLiveData<ConsumableEvent<Boolean>>()
    val signInStatus: LiveData<ConsumableEvent<Boolean>>
        get() = signInStatusData

    private val addressEventData = MutableLiveData<DeliveryAddressManualEntryFormErrors>()
    val addressEvent: LiveData<DeliveryAddressManualEntryFormErrors>
        get() = addressEventData

    private val isSearchEnabled = MutableLiveData<Boolean>()
    val searchEnabled: LiveData<Boolean>
        get() = isSearchEnabled

    private val errorDialogData = MutableLiveData<ConsumableEvent<ErrorMessageData>>()
    val errorDialog: LiveData<ConsumableEvent<ErrorMessageData>>
        get() = errorDialogData

    var account: Account? = null
    var isSignedIn = false
    var addressLine = ""
    var cityText = ""
    var stateText = ""
    var zipText = ""
    /**
     * buildDeliveryAddress reads this, so it must be assigned first; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedDeliverAddress: Result
    var deliveryAddress: DeliveryAddress? = null
    /**
     * Used as the zip code only for results whose countryCode is "CA". If it is still null then,
     * the saved address gets a null zipCode.
     */
    var canadaPostalCode: String? = null
    var searchText = ""

    val searchQuery = MutableStateFlow("")
    /**
     * The stages run in order: onEach sees every keystroke, debounce passes a value only after the
     * configured quiet delay, and filter drops short text. With a 300 ms delay, quickly typing "12
     * Ma" searches only "12 Ma". asLiveData collects this flow only while searchResults has active
     * observers.
     */
    val searchResults: LiveData<List<Result>> = searchQuery
        .onEach {
            // Track 'tap_ENTADR_BeginTyping' only once.
            if (it.length == 1 && !deliveryAnalytics.tracked) {
                // The tracked flag lives on deliveryAnalytics, so the event is logged once per
                // tracker, not once per query.
                deliveryAnalytics.firebaseAnalyticsUtil.logEvent("tap_ENTADR_BeginTyping")
                deliveryAnalytics.tracked = true
            }
        }
        .debounce(
            firebaseRemoteConfigHelper.firebaseRemoteConfig.getLong(
                "search_milliseconds_delay",
            )
        )
        .filter { address ->
            address.length >= firebaseRemoteConfigHelper.firebaseRemoteConfig.getLong(
                "min_search_keystrokes",
            )
                .toInt()
        }
        .flowOn(dispatcherProvider.computation)
        .map {
            // If min_search_keystrokes is 3, then "12" never reaches this step but "12 " does. A
            // null autocomplete result becomes an empty list, so observers get no suggestions
            // rather than null.
            withContext(
                dispatcherProvider.computation,
            ) { autocompleteAddressCoroutine(this@DeliveryAddressEntryViewModel, it).orEmpty() }
        }
        .catch { e -> // Handles exceptions from the operators above.
            Timber.w(e)
        }
        .asLiveData()

    /**
     * The address is first set on this model and on delivery, then written to shared preferences
     * under the current delivery-address key. The store lookup is launched only after that, so it
     * sees the new address.
     */
    fun saveDeliveryAddress(deliveryAddress: DeliveryAddress) {
        this.deliveryAddress = deliveryAddress
        delivery.address = deliveryAddress

        val addressHelper = appRepository.currentDeliveryAddressHelper
        addressHelper.sharedPreferencesHelper.writeObject(
            deliveryAddress,
            addressHelper.getCurrentDeliveryAddressKey(),
        )

        // Find the delivery store for the new address.
        launchDataLoad(
            { findDeliveryStoreCoroutine() },
        )
    }

    fun buildDeliveryAddress() {
        val address = DeliveryAddress().apply {
            // The street number and street name are joined with one space, so "12" and "Main St"
            // give "12 Main St".
            street = """${selectedDeliverAddress.address.streetNumber.toStringOrEmpty()} ${selectedDeliverAddress.address.streetName.toStringOrEmpty()}"""
            city = selectedDeliverAddress.address.localName.toStringOrEmpty()
            state = selectedDeliverAddress.address.countrySubdivision.toStringOrEmpty()
            latitude = selectedDeliverAddress.position.lat
            longitude = selectedDeliverAddress.position.lon
            // Canadian results take canadaPostalCode instead of the result's own postalCode.
            zipCode = if (selectedDeliverAddress.address.countryCode == "CA") canadaPostalCode else selectedDeliverAddress.address.postalCode
        }
        // saveDeliveryAddress assigns this same object again.
        deliveryAddress = address

        saveDeliveryAddress(address)
    }


    companion object {
        // Handles the result of the delivery store lookup.
        @JvmStatic
        fun handleStoreInfoResult(viewModel: DeliveryAddressEntryViewModel, response: FindDeliveryStoreResponse) {
            response.storeInfo?.let {
                val storeDataHelper = viewModel.appRepository.storeDataHelper
                storeDataHelper.clear()
                val store = Store(it)
                StoreDataHelper.currentStore = store
                storeDataHelper.saveStore(store)
                viewModel.deliveryAnalytics.firebaseAnalyticsUtil.logAnalyticEvent("api_FindDeliveryStore_Success", OrderAnalyticsParams().apply {
                    setStoreNum("${it.locationNumber}")
                    setIsCloudStore(it.isCloudStore)
                }.toBundle())
            }

            response.storeInfo?.franchiseStoreId
            // The store is closed: show an error dialog instead of continuing.
            if (viewModel.scheduleOrderControl.isFutureOrderingOnly()) {
                viewModel.errorMessageData.run {
                    title = viewModel.resourceUtil.getContextString(R.string.dlvtim_sorry)
                    message = viewModel.resourceUtil.getContextString(R.string.dlvtim_store_is_closed_error)
                    buttonText = viewModel.resourceUtil.getContextString(R.string.generic_go_back_error)
                }
                viewModel.errorDialogData.value = ConsumableEvent(viewModel.errorMessageData)
            }

            else if (viewModel.isSignedIn) {
                // Signed-in users go to smart delivery selection; everyone else goes to the
                // address details step.
                viewModel.storeStatusData.value = ConsumableEvent(DeliveryEvent.ShowSmartDeliverySelection)
            }
            else {
                viewModel.storeStatusData.value = ConsumableEvent(DeliveryEvent.ShowDeliveryAddressDetails)
            }
        }
    }

    // The names the manual address form gives the members above. A submit tap sets
    // isSubmitClicked, which the screen observes (as searchEnabled) to copy the form's fields here
    // before they are checked.
    val analyticsUtil get() = deliveryAnalytics
    val isSubmitClicked get() = isSearchEnabled
    val resourceProvider get() = resourceUtil
    val countryInfo get() = countryConfig
    val formErrors get() = addressEventData
    val geocodeHelper get() = locationServiceHelper
    /**
     * street, city, state and zipCode read and write addressLine, cityText, stateText and zipText
     * directly, so a value set under one name is always seen under the other.
     */
    var street: String
        get() = addressLine
        set(value) {
            addressLine = value
        }
    var city: String
        get() = cityText
        set(value) {
            cityText = value
        }
    var state: String
        get() = stateText
        set(value) {
            stateText = value
        }
    var zipCode: String
        get() = zipText
        set(value) {
            zipText = value
        }
    var unit = ""

    /** Stores the checked address and looks up its delivery store. */
    fun submitDeliveryAddress(address: DeliveryAddress?) {
        // A null address is ignored, so nothing is saved and no lookup starts.
        address?.let { saveDeliveryAddress(it) }
    }

    /** The entry screen's names for the tracker and the remote config (country-scoped flags). */
    val analytics get() = deliveryAnalytics
    val sharedPrefsHelper get() = firebaseRemoteConfigHelper

    /** Set once the last used address was picked for the user, so it is not picked again. */
    var hasAutoSelectedAddress = false

    /** The manual entry screen's names for the form's fields. */
    var streetText: String
        get() = addressLine
        set(value) {
            addressLine = value
        }
    /**
     * streetText and zipCodeText share backing fields with street and zipCode, so both screens'
     * names always agree.
     */
    var zipCodeText: String
        get() = zipText
        set(value) {
            zipText = value
        }
    var apartmentText: String
        get() = unit
        set(value) {
            // apartmentText and unit hold one shared value, which buildDeliveryAddress does not
            // copy into the DeliveryAddress.
            unit = value
        }
}

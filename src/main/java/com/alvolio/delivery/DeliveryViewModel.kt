/*
 * Holds the state of the delivery address step and turns the store's can-deliver answer into
 * one-shot LiveData events that the screens observe. The delivery address lives in deliveryAddress
 * and yields map coordinates either directly or through the platform Geocoder. Scheduling writes
 * onto the shared orderRepository: loadFutureOrderTimes sets the future time before the delivery
 * check asks for it. onCanStoreDeliverResponse either reports a failure, emits a corrected
 * address, or passes to updateDeliveryOptions, which stores fees, logs success and picks the
 * reorder or online menu. A later pick from the picker goes through launchDataLoad with
 * delivery.FetchCanStoreDeliverCoroutine, which is given this view model.
 */
package com.alvolio.delivery

import android.location.Geocoder
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import com.google.android.gms.maps.model.LatLng
import com.alvolio.R
import com.alvolio.data.Store
import com.alvolio.util.AccountManager
import com.alvolio.util.AddressFormatter
import com.alvolio.util.AppLogger
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.DeliveryAddress
import app.config.ErrorLogger
import app.config.SpannableFormatter
import app.delivery.CoroutinesDispatcherProvider
import app.delivery.CustomerSessionManager
import delivery.AnalyticsTracker
import delivery.CanStoreDeliverResponse
import delivery.DeliveryDependencies
import delivery.DeliveryRepository
import delivery.FirebaseAnalyticsWrapper
import app.device.DeviceInfoProvider
import app.device.LocationHelper
import errors.ErrorMessageData
import app.factory.AppMarketplace
import app.factory.LocaleManager
import logging.Logger
import app.order.OrderRepository
import app.order.OrderTime
import deeplink.getFutureOrderLocalDateTime
import deeplink.hasFutureOrderTime
import app.order.ScheduledOrderPolicy
import app.remoteconfig.RemoteConfigHelper
import app.reorder.ReorderManager

/**
 * dispatcherProvider, deviceHelper and remoteConfigHelper are handed to DataLoadViewModel;
 * deviceHelper is also kept as a private field.
 */
@Suppress("LongParameterList")
class DeliveryViewModel(
    val appRepository: CustomerSessionManager,
    val deliveryRepository: DeliveryRepository,
    val orderRepository: OrderRepository,
    val resourceUtil: ResourceUtil,
    private val accountUtil: AccountManager,
    private val crashlyticsWrapper: ErrorLogger,
    private val deviceHelper: DeviceInfoProvider,
    val store: Store,
    private val localeManager: LocaleManager,
    private val locationServiceHelper: LocationHelper,
    val deliveryRequestHelper: DeliveryDependencies,
    val addressUtil: AddressFormatter,
    val stringUtilWrapper: SpannableFormatter,
    private val errorMessageData: ErrorMessageData,
    private val reorderHelper: ReorderManager,
    val deliveryAddressDetailsAnalytics: FirebaseAnalyticsWrapper,
    val scheduleOrderControl: ScheduledOrderPolicy,
    val deliveryAnalytics: AnalyticsTracker,
    private val appMarketplace: AppMarketplace,
    remoteConfigHelper: RemoteConfigHelper,
    dispatcherProvider: CoroutinesDispatcherProvider,
) : DataLoadViewModel(dispatcherProvider, deviceHelper, remoteConfigHelper) {

    val mutableAddressText = MutableLiveData<String>()
    /**
     * Refers to the same MutableLiveData as mutableAddressText, so anything holding addressText
     * can also set its value.
     */
    val addressText = mutableAddressText
    val storeLocation = MutableLiveData<String>()
    var isAddressConfirmed = false

    /**
     * While this is null, getDeliveryLatLng returns (0.0, 0.0) and hasLatLng and hasValidAddress
     * are false.
     */
    var deliveryAddress: DeliveryAddress? = null

    /**
     * An address with both coordinates returns its own latLng with no lookup; any other address is
     * geocoded by its fullAddress.
     */
    fun getDeliveryLatLng(): LatLng {
        return deliveryAddress?.let { address ->
            if (hasLatLng) {
                address.latLng
            } else {
                val geocoder = Geocoder(appContext)
                // Stays (0.0, 0.0) when the Geocoder returns null or throws; an empty result list
                // throws at it[0], which the catch turns into (0.0, 0.0) as well.
                var tempLatLng = LatLng(0.0, 0.0)
                try {
                    // Asks for at most one match; Geocoder.getFromLocationName is a synchronous
                    // call, so it blocks the calling thread until it returns.
                    geocoder.getFromLocationName(address.fullAddress, 1)?.let {
                        tempLatLng = LatLng(it[0].latitude, it[0].longitude)
                    }
                } catch (e: Exception) {
                    Logger.error(e)
                }
                tempLatLng
            }
        } ?: LatLng(0.0, 0.0)
    }

    /**
     * True only with an address whose latitude and longitude are both non-null; one missing
     * coordinate sends getDeliveryLatLng to the Geocoder.
     */
    val hasLatLng: Boolean
        get() = deliveryAddress?.latitude != null && deliveryAddress?.longitude != null

    /**
     * Clears the cache before reloading, so the reload cannot read the old entries, and then
     * returns true on every call.
     */
    fun refreshAppMarketplace() = run {
        appMarketplace.clearCache()
        appMarketplace.reload()
        true
    }

    /**
     * Each navigation step is wrapped in a ConsumableEvent; deliveryEvents and _deliveryEvents
     * both refer to this same object.
     */
    val mutableDeliveryEvents = MutableLiveData<ConsumableEvent<DeliveryEvent>>()
    val deliveryEvents = mutableDeliveryEvents
    private val mutableMapCameraEvents = MutableLiveData<ConsumableEvent<MapCameraEvent>>()
    val mapCameraEvents = mutableMapCameraEvents

    // The names the address details screen gives the members above and the helpers it reads.
    val _deliveryEvents get() = mutableDeliveryEvents
    val _mapCameraEvents get() = mutableMapCameraEvents
    val addressRepository get() = appRepository
    val locationHelper get() = locationServiceHelper
    val resourceProvider get() = resourceUtil
    /**
     * Hands out the AppLogger object itself.
     */
    val appLogger get() = AppLogger

    /** Set from the screen's navigation argument: the address was picked for a signed-in user. */
    var isSmartAddressSelected = false

    /** Shows the user's own location (the my-location button) on the details map. */
    val showUserLocation get() = mutableLoading

    /**
     * Puts the current order's future order time (from a deep link) onto the order, so the
     * delivery check asks for that time. An order without one is left as it is.
     */
    suspend fun loadFutureOrderTimes() {
        // Does nothing when there is no current order or it has no future time; otherwise it marks
        // the order FUTURE and copies the order's future date-time.
        orderRepository.currentOrder?.takeIf { it.hasFutureOrderTime() }?.let {
            orderRepository.orderTime = OrderTime.FUTURE
            orderRepository.scheduledDateTime = it.getFutureOrderLocalDateTime()
        }
    }

    /**
     * showUserLocation returns this same object, so a value set here drives the loading state and
     * the my-location button together.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading = mutableLoading

    /**
     * Each failure mutates the one injected errorMessageData in place, so every event sent here
     * wraps the same object.
     */
    private val mutableErrorMessage =
        MutableLiveData<ConsumableEvent<ErrorMessageData>>()
    val errorMessage = mutableErrorMessage

    /**
     * Set only when a 200 response carries a different full address with both state and zip code;
     * menu routing is skipped then.
     */
    private val mutableDeliveryResponse = MutableLiveData<ConsumableEvent<CanStoreDeliverResponse>>()
    val deliveryResponse = mutableDeliveryResponse

    // Process canStoreDeliverResponse response from cloud
    public fun onCanStoreDeliverResponse(response: CanStoreDeliverResponse?) {
        // responseCode is null for a null response, so the 200 check also rejects it; response !=
        // null lets the compiler treat response as non-null inside the branch.
        val responseCode = response?.responseStatus?.statusCode
        if (responseCode == 200 && response != null) {
            // The API returned an address that differs from the current delivery address
            response.deliveryAddress?.let {
                if (it.fullAddress !=
                    appRepository.getCurrentDeliveryAddress()?.fullAddress
                ) {
                    // An address without state or zip is replaced by the session's current address
                    // and the flow goes on to the menu. For example, a response address with an
                    // empty state yields the current address and then updateDeliveryOptions.
                    if (it.state.isNullOrEmpty() || it.zipCode.isNullOrEmpty()) {
                        deliveryAnalytics.trackAddressDifference(
                            appRepository.getCurrentDeliveryAddress()?.fullAddress,
                        )
                        response.deliveryAddress =
                            appRepository.getCurrentDeliveryAddress()
                    } else {
                        deliveryAnalytics.trackAddressDifference("null")
                        mutableDeliveryResponse.value = ConsumableEvent(response)
                        return
                    }
                }
            }
            updateDeliveryOptions(response)
        } else {
            // On any non-200 code or null response, the address details are reset before the error
            // message is posted.
            mutableDeliveryEvents.value = ConsumableEvent(DeliveryEvent.ResetDeliveryAddressDetails)
            mutableErrorMessage.value =
                ConsumableEvent(
                    errorMessageData.apply {
                        title =
                            resourceUtil.getContextString(
                                R.string.generic_error_header_whoops,
                            )
                        // Shows the server's statusDisplay when there is one; otherwise it shows
                        // the generic try-again string.
                        message =
                            response?.responseStatus?.statusDisplay
                                ?: resourceUtil.getContextString(
                                    R.string.generic_3ds_error_try_again,
                                )
                        buttonText =
                            resourceUtil.getContextString(R.string.generic_go_back_error)
                    },
                )

            // A non-null response records its status code, display text and message code when it
            // has a status; a null response records an Android error text instead. Both then track
            // the failure.
            response?.let {
                // The API status parameters are set only when the response carries a
                // responseStatus.
                val responseStatus = it.responseStatus
                if (responseStatus != null) {
                    deliveryAnalytics.analyticsParamBuilder.apply {
                        apiErrorCode = responseStatus.statusCode.toString()
                        apiStatusDisplay = responseStatus.statusDisplay
                        apiMessageCode = responseStatus.messageCode
                    }
                }
                deliveryAnalytics.trackCanStoreDeliverFailure()
            } ?: run {
                deliveryAnalytics.analyticsParamBuilder.apply {
                    androidErrorCode = "API timed out or response was null"
                }
                deliveryAnalytics.trackCanStoreDeliverFailure()
            }
        }
    }

    fun updateDeliveryOptions(response: CanStoreDeliverResponse?) {
        // A null response stores null fees.
        orderRepository.deliveryFees = response?.deliveryFees1

        deliveryAnalytics.analyticsParamBuilder.apply {
            isCloudStore = deliveryAnalytics.store.isCloudStore().toString()
            storeNum = deliveryAnalytics.store.locationNumber.toString()
        }.toBundle().let { bundle ->
            deliveryAnalytics.analyticsParamBuilder =
                deliveryAnalytics.firebaseAnalyticsUtil.logEvent(
                    "api_CanStoreDeliver_Success",
                    bundle,
                )
        }

        // Null settings or a null flag make the last group false, which means the online menu. The
        // reorder menu also needs isReorderEnabled() and no reorderVisited flag. With those met,
        // enabled is enough whether or not it is available. Available but not enabled also needs
        // isReorderFlow. For example, available true, enabled false and isReorderFlow false fail
        // the second group, which means the online menu. Both flags false fail the fourth group.
        val shouldShowReorderMenu =
            reorderHelper.isReorderEnabled() &&
                (
                    reorderHelper.reorderSettings?.isEnabled != false ||
                        reorderHelper.sharedPreferencesHelper.sharedPreferences
                            .getBoolean("isReorderFlow", false)
                    ) &&
                !reorderHelper.sharedPreferencesHelper.sharedPreferences
                    .getBoolean("reorderVisited", false) &&
                (
                    reorderHelper.reorderSettings?.isAvailable != false ||
                        reorderHelper.reorderSettings?.isEnabled != false
                    ) &&
                (
                    (
                        reorderHelper.reorderSettings
                            ?.isAvailable == false &&
                            reorderHelper.reorderSettings
                                ?.isEnabled == true
                    ) ||
                        (
                            reorderHelper.reorderSettings
                                ?.isAvailable == true &&
                                reorderHelper.reorderSettings
                                    ?.isEnabled == true
                        ) ||
                        (
                            reorderHelper.reorderSettings
                                ?.isAvailable == true &&
                                reorderHelper.reorderSettings
                                    ?.isEnabled == false
                        )
                    )

        // Each call emits exactly one menu event; the online menu covers every case the reorder
        // check rejects.
        if (shouldShowReorderMenu && reorderHelper.isReorderEnabled()) {
            mutableDeliveryEvents.value = ConsumableEvent(DeliveryEvent.ViewReorderMenu)
        } else {
            mutableDeliveryEvents.value = ConsumableEvent(DeliveryEvent.ViewOnlineStoreMenu)
        }
    }

    /**
     * A later time was picked and started in the date-time picker, which already set the
     * scheduled time: the store's delivery is checked again for that time, and the flow goes on to
     * the menu as for an order now.
     */
    fun updateDeliveryOptionsForFutureOrder() {
        launchDataLoad(delivery.FetchCanStoreDeliverCoroutine(this, null))
    }

    /**
     * The three camera placements for the details map, sent through mapCameraEvents.
     */
    sealed class MapCameraEvent {
        data object MoveMapCameraForTablet : MapCameraEvent()
        data object MoveMapCameraForPhone : MapCameraEvent()
        data object MoveMapCameraForNoPermission : MapCameraEvent()

        // The names the address details screen gives the three events above.
        companion object {
            val UserAndDeliveryLocationTablet: MapCameraEvent = MoveMapCameraForTablet
            val UserAndDeliveryLocation: MapCameraEvent = MoveMapCameraForPhone
            val DeliveryLocationOnly: MapCameraEvent = MoveMapCameraForNoPermission
        }
    }

    /** An address to deliver to, with both coordinates. */
    fun hasValidAddress(): Boolean = deliveryAddress != null && hasLatLng

    /** The delivery-time screen's name for this view model's address-shown mark. */
    val addressDetailsTracker get() = this

    /** Marks the address as shown, which lets the schedule button show. */
    fun onAddressDetailsShown() {
        // Does nothing when there is no delivery address.
        deliveryAddress?.setHasBeenShown(true)
    }
}

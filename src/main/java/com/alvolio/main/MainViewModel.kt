/*
 * Holds the main screen's state as LiveData and one-shot ConsumableEvent values: login state,
 * orders in progress, reorder button visibility, the navigation greeting and the deals flag. A
 * login result goes to handleLoginResponse, which on success stores the account and calls
 * loadOrdersInProgress. That launches a coroutine that requests order history for status groups 1
 * to 3 and hands the reply to handleOrderHistoryResponse, which fills the order state from groups
 * 1 and 2 and decides reorder visibility. Failure paths converge on resetOrderInProgress, which
 * clears the order state and also rewrites preference flags. The mutable account field is the
 * state shared by the login, order-load and greeting paths.
 */
package com.alvolio.main

import androidx.lifecycle.MutableLiveData
import app.account.AccountRepository
import app.account.LoginFailureTracker
import analytics.FirebaseAnalyticsUtil
import analytics.KochavaAnalytics
import app.base.DataLoadViewModel
import app.rewards.CardsDependencies
import com.alvolio.R
import com.alvolio.confirmorder.ConfirmOrderModel
import com.alvolio.util.AccountManager
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.AccountResponse
import com.alvolio.webservice.json.Order
import com.alvolio.webservice.json.OrderHistory
import com.alvolio.webservice.json.OrderStatusGroup
import com.alvolio.webservice.json.PaymentDetails
import com.alvolio.webservice.json.toAccount
import app.config.ConfigStub
import app.config.DeviceInfo
import app.config.CryptoStub
import app.customization.CustomizationManager
import app.device.DeviceInfoProvider
import app.device.NotificationHelper
import app.delivery.CoroutinesDispatcherProvider
import app.ui.helpers.toStringOrEmpty
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import app.factory.LocaleManager
import logging.Logger
import draritia.AccountTabClick
import draritia.DealsTabClick
import draritia.NavHeader
import draritia.OrderTabClick
import draritia.ReorderTabClick
import draritia.RewardsTabClick
import app.messaging.TargetedMessagingSupervisor
import app.order.OrderRepository
import orderhistory.GuestOrderDetailsResponse
import orderhistory.OrderHistoryAnalytics
import orderhistory.OrderHistoryDetailsRequest
import orderhistory.OrderHistoryDetailsResponse
import orderhistory.OrderHistoryRepository
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import app.reorder.ReorderManager
import kotlin.coroutines.cancellation.CancellationException

/**
 * dispatcherProvider, deviceHelper and firebaseRemoteConfigHelper go to DataLoadViewModel, whose
 * launchDataLoad runs the order-history request in loadOrdersInProgress.
 */
class MainViewModel(
    val reorderHelper: ReorderManager,
    val orderHistoryRepository: OrderHistoryRepository,
    val accountRepository: AccountRepository,
    val orderRepository: OrderRepository,
    val accountUtil: AccountManager,
    val kochavaTrackerWrapper: KochavaAnalytics,
    val sharedPreferencesHelper: PreferenceStore,
    private val buildWrapper: DeviceInfo,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    val resourceUtil: ResourceUtil,
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    private val orderHistoryAnalytics: OrderHistoryAnalytics,
    val customizationHelper: CustomizationManager,
    val loginAnalytics: LoginFailureTracker,
    cryptoWrapper: CryptoStub,
    private val buildConfigWrapper: ConfigStub,
    val notificationHelper: NotificationHelper,
    private val localeManager: LocaleManager,
    val targetedMessagingSupervisor: TargetedMessagingSupervisor,
    val brazeClient: CardsDependencies,
    dispatcherProvider: CoroutinesDispatcherProvider,
    deviceHelper: DeviceInfoProvider,
) : DataLoadViewModel(
    dispatcherProvider,
    deviceHelper,
    firebaseRemoteConfigHelper,
) {
    /**
     * Each loadOrdersInProgress call that starts a load stores its Job here, replacing the
     * previous reference.
     */
    var orderJob: Job? = null
    /**
     * Cleared in handleLoginResponse; if it was set when the login finishes, loginRequiredEvent
     * fires once, after the greeting has been updated.
     */
    private var loginPending = false
    private var loginInProgress = false
    /**
     * Set from a 200 login response and nulled on any other outcome; loadOrdersInProgress does
     * nothing while it is null, and updateGreeting reads its name and email.
     */
    var account: Account? = null

    /** The account that a biometric sign-in logs in with: the same one LoginUserTask sends. */
    var biometricAccount: Account?
        get() = account
        set(value) { account = value }

    /** Set while the login under way was started by the biometric prompt. */
    var isBiometricLogin = false

    /** The preferences under the name the biometric sign-in reads them. */
    val preferenceStore get() = sharedPreferencesHelper
    /**
     * The order-history request asks for groups 1, 2 and 3; handleOrderHistoryResponse treats 1
     * and 2 as in progress and 3 as a source for reorder.
     */
    private val defaultOrderStatusGroups = arrayListOf(
        OrderStatusGroup(
            1,
            10,
        ),
        OrderStatusGroup(
            2,
            10,
        ),
        OrderStatusGroup(
            3,
            10,
        ),
    )

    val loggedIn = MutableLiveData(false)

    /**
     * Mirrors the size of ordersInProgress: 1 for a guest order, the list size after a history
     * load, 0 after a reset; exposed again as pageCountData.
     */
    private val orderCount = MutableLiveData(0)

    val hasOrderInProgress = MutableLiveData(false)

    /**
     * Only updateOrderInProgress writes it, always as the inverse of its argument.
     */
    private val isGuest = MutableLiveData(false)

    /**
     * Every writer in this class sets it to false.
     */
    private val orderActive = MutableLiveData(false)

    /**
     * Null after a reset; where this class sets a list, it holds at least one order.
     */
    private val ordersInProgress = MutableLiveData<MutableList<Order>?>()
    val reorderButtonVisible = MutableLiveData(false)
    val reorderNavigation = MutableLiveData<ConsumableEvent<TopMenuAction>>()
    val errorMessageRes = MutableLiveData<ConsumableEvent<Int>>()
    val greeting = MutableLiveData<NavHeader>()
    val loginResult = MutableLiveData<ConsumableEvent<Boolean>>()
    val logoutEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val menuEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val deliveryEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val loginRequiredEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val hasDeals = MutableLiveData(false)
    val cartCount = MutableLiveData<Int>()
    val accountEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    private val cartBadge = MutableStateFlow(0)
    /**
     * These *Data names refer to the same MutableLiveData objects, so a write through either name
     * reaches the same observers.
     */
    val loggedInData = loggedIn
    val orderCountData = orderCount
    val hasOrderInProgressData = hasOrderInProgress
    val isGuestData = isGuest
    val orderActiveData = orderActive
    val ordersInProgressData = ordersInProgress
    val reorderButtonVisibleData = reorderButtonVisible
    val reorderNavigationData = reorderNavigation
    val errorMessageResData = errorMessageRes
    val greetingData = greeting
    val loginResultData = loginResult
    val logoutEventData = logoutEvent
    val menuEventData = menuEvent
    val deliveryEventData = deliveryEvent
    val loginRequiredEventData = loginRequiredEvent
    val hasDealsData = hasDeals
    val cartCountData = cartCount
    val accountEventData = accountEvent
    val orderFlowStart = MutableLiveData<ConsumableEvent<Boolean>>()
    val storeSelectionView = MutableLiveData<ConsumableEvent<Boolean>>()
    val refreshView = MutableLiveData<ConsumableEvent<Boolean>>()
    val orderModeReset = MutableLiveData<ConsumableEvent<Boolean>>()
    val currentPageRestored = MutableLiveData<Boolean>()
    val ocrvVisibilityCount = MutableLiveData<Int>()
    var hasLoadedAccount = false
    /**
     * Built once with the same OrderRepository this view model receives.
     */
    val deepLinkHelper = DeepLinkHelper(orderRepository)
    val cartBadgeData = cartBadge
    // The campaign colours that theme home; the screen asks it whether its icons go black and white.
    val themeHelper get() = customizationHelper

    /**
     * A null response or a non-200 status resets the order state, while a 200 response with null
     * orderDetails leaves everything unchanged. The first service method supplies both
     * orderStatusGroup and isDeliveryOrder (id 4 means delivery), and the delivery field comes
     * from the stored PreviousOrder rather than from the response.
     */
    internal fun handleOrderDetailsResponse(response: GuestOrderDetailsResponse?) {
        if (response != null) {
            if (response.responseStatus.statusCode != 200) {
                resetOrderInProgress()
            } else {
                response.orderDetails?.let {
                    val order = Order(
                        orderId = it.orderId,
                        orderStatusGroup = it.serviceMethods[0].serviceMethodId,
                        isOrderTrackerAvailable = it.trackerAvailable,
                        emailAddress = it.emailAddress,
                        cvOrderNumber = it.cvOrderNumber.toInt(),
                        appOrderNumber = it.appOrderNumber,
                        uniqueOrderNumber = it.uniqueOrderNumber,
                        qrCodeEligible = it.qrCodeEligible,
                        qrCodeImageData = it.qrCodeImageData,
                        compartmentNumber = it.compartmentNumber,
                        portalIdentifierImage = it.portalImage,
                        menuItemsOrdered = it.itemsOrdered,
                        cartTotalPrices = it.footers,
                        orderDateTime = it.orderDateTime,
                        pickupDateTime = it.pickupDateTime,
                        paymentDetails = PaymentDetails(),
                        storeInfo = it.storeInfo,
                        totalPrice = it.totalPrice.toDouble(),
                        message = it.orderPickupNumber,
                        serviceMethod = it.message,
                        serviceMethods = it.serviceMethods,
                        delivery = getPreviousOrder()?.delivery,
                        isDeliveryOrder = it.serviceMethods[0].serviceMethodId == 4,
                        isInStorePayment = false,
                        promiseTimeDetails = it.promiseTimeDetails,
                    )

                    // A guest lookup yields exactly one order, so the count is fixed at 1.
                    orderActive.value = false
                    hasOrderInProgress.value = true
                    ordersInProgress.value = arrayOf(order).toMutableList()
                    orderCount.value = 1
                }
            }
        } else {
            resetOrderInProgress()
            Logger.w("API timed out or response was null")
        }
    }

    /**
     * Success needs both a non-null response and status 200; a 200 response marks the user logged
     * in, while a null response or a 401 takes the logout branch.
     */
    internal fun handleLoginResponse(email: String?, response: AccountResponse?) {
        if (response != null && response.responseStatus.statusCode == 200) { //success
            account = response.toAccount(email)
            account?.run {
                accountUtil.saveAccount(this)
            }
            loggedIn.value = true
            // The tracker is set up before the order load starts; loadOrdersInProgress needs
            // account, which was assigned just above.
            kochavaTrackerWrapper.setupTracker()
            loadOrdersInProgress()
            loginAnalytics.firebaseAnalyticsUtil.logEvent("api_Login_Success")
        } else { //fail or timeout
            // Failure analytics are logged only when a response arrived; a timeout (null) skips
            // them but still logs out.
            response?.run {
                loginAnalytics.logLoginFailure(responseStatus)
            }
            accountUtil.logout()
            account = null
            loggedIn.value = false
            resetOrderInProgress()
            errorMessageRes.setValue(ConsumableEvent(R.string.error_there_was_error_logged_out_android))
        }

        // Runs on both paths after account has changed, because the greeting reads account and
        // accountUtil.isLoggedIn.
        updateGreeting()
        loginInProgress = false

        if (loginPending) {
            loginPending = false
            loginRequiredEvent.setValue(ConsumableEvent(true))
        }
    }

    /**
     * A null response only logs a failure and leaves the current order state as it is; a non-200
     * status hides the reorder button and resets the order state.
     */
    internal fun handleOrderHistoryResponse(response: OrderHistoryDetailsResponse?) {
        response?.let { orderHistory ->
            if (orderHistory.responseStatus.statusCode == 200) {
                orderHistoryAnalytics.firebaseAnalyticsUtil.logEvent("api_GetOrderHistory_Success")

                val orderHistoryResponse = OrderHistory(orderHistory)
                val orders = mutableListOf<Order>()
                // If orderGroups is null, the thrown NullPointerException reaches the catch in
                // loadOrdersInProgress and is logged as "NullPointerException".
                orderHistoryResponse.orderGroups!!.forEach { orderGroup ->
                    if (orderGroup.orderStatusGroupID == 1 || orderGroup.orderStatusGroupID == 2) {
                        orders.addAll(orderGroup.orders)
                    }

                    // A reorder is possible when group 3 has orders or a previous order is stored
                    val preferences = reorderHelper.sharedPreferencesHelper
                    // Worked out per group, so with three groups the button value and the
                    // analytics event can be set up to three times. Example: groups 1 and 2 empty,
                    // group 3 with orders and no PreviousOrder stored: groups 1 and 2 fall back to
                    // isReorderCapable, and group 3 writes the flag and returns true.
                    val reorderCapable = if (orderGroup.orderStatusGroupID == 3 && orderGroup.orders.isNotEmpty()) {
                        preferences.writeBoolean("reorderCapable", true)
                        true
                    } else {
                        // Any exception from the preference lookup counts as no previous order.
                        val hasPreviousOrder = try {
                            preferences.contains("PreviousOrder")
                        } catch (e: Exception) {
                            false
                        }
                        if (hasPreviousOrder) {
                            preferences.writeBoolean("reorderCapable", true)
                            true
                        } else {
                            // This fallback writes no flag; it only reports the helper's answer.
                            reorderHelper.isReorderCapable()
                        }
                    }

                    if (reorderCapable) {
                        // Being reorder-capable does not make the button visible; visibility comes
                        // from shouldShowReorderButton, while the analytics event is logged
                        // regardless.
                        reorderButtonVisible.setValue(reorderHelper.shouldShowReorderButton())
                        firebaseAnalyticsUtil.logEvent("show_HOME_ReorderButton")
                    }
                }

                // Example: group 1 with two orders and group 2 with one gives a list of three and
                // orderCount 3.
                if (orders.isNotEmpty()) {
                    orderActive.value = false
                    hasOrderInProgress.value = true
                    ordersInProgress.value = orders
                    orderCount.value = orders.size
                } else {
                    resetOrderInProgress()
                }
            } else {
                reorderButtonVisible.setValue(false)
                orderHistoryAnalytics.logGetOrderHistoryFailure(orderHistory.responseStatus)
                resetOrderInProgress()
            }
        } ?: run {
            orderHistoryAnalytics.logGetOrderHistoryFailure(androidErrorCode = "API timed out or response was null")
        }
    }

    /**
     * The as? cast gives null whenever the stored value is not a ConfirmOrderModel.
     */
    internal fun getPreviousOrder(): ConfirmOrderModel? {
        return sharedPreferencesHelper.readObject(
            ConfirmOrderModel::class.java,
            "PreviousOrder",
        ) as? ConfirmOrderModel
    }

    /**
     * account is read again inside the coroutine. If it became null in the meantime, no request is
     * built, the repository is not called, and handleOrderHistoryResponse(null) only logs a
     * failure.
     */
    fun loadOrdersInProgress() {
        account?.let {
            orderJob = launchDataLoad {
                try {
                    val orderHistoryDetailsRequest = account?.run {
                        OrderHistoryDetailsRequest(
                            emailAddress = emailAddress,
                            password = password.toStringOrEmpty(),
                            orderStatusGroups = defaultOrderStatusGroups,
                            deviceId = getDeviceUUId(),
                        )
                    }

                    val orderHistoryResponse = orderHistoryDetailsRequest?.let {
                        orderHistoryRepository.getOrderHistory(it)
                    }

                    handleOrderHistoryResponse(orderHistoryResponse)
                } catch (e: CancellationException) {
                    throw e
                } catch (exception: Exception) {
                    Logger.e(exception)
                    orderHistoryAnalytics.logGetOrderHistoryFailure(
                        androidErrorCode = exception::class.java.simpleName,
                    )
                }
            }
        }
    }

    /**
     * Deals count as available only when the remote flag is on and the country config has a
     * non-empty deals URL.
     */
    fun hasDealsFeature(): Boolean {
        val topMenuSettings = firebaseRemoteConfigHelper.getTopMenuSettings()

        return topMenuSettings.hasDealsFeature && !firebaseRemoteConfigHelper.getCountryConfigUrls().deals.isNullOrEmpty()
    }

    /**
     * The reorder preference flags are written before the navigation event, so whoever handles
     * ReOrder already sees isReorderFlow set.
     */
    internal fun startReorder() {
        kochavaTrackerWrapper.trackReorder()
        val preferences = reorderHelper.sharedPreferencesHelper
        preferences.writeBoolean("reorderVisited", false)
        preferences.writeBoolean("isReorderFlow", true)
        reorderNavigation.value = ConsumableEvent(TopMenuAction.ReOrder)
    }

    /**
     * Besides clearing the order state, this recomputes hasDeals (true only when the feature is on
     * and home bottom navigation is off) and sets both in-progress preference flags to false.
     */
    fun resetOrderInProgress() {
        hasOrderInProgress.value = false
        orderActive.value = false
        ordersInProgress.value = null
        orderCount.value = 0
        hasDeals.value = hasDealsFeature() && !firebaseRemoteConfigHelper.isHomeBottomNavigationEnabled()
        sharedPreferencesHelper.writeBoolean("orderInProgressIsDelivery", false)
        sharedPreferencesHelper.writeBoolean("orderInProgressIsPickup", false)
    }

    // The home bottom bar's tabs.
    fun onAccountTabClick() = AccountTabClick(this)()

    fun onRewardsTabClick() = RewardsTabClick(this)()

    fun onOrderTabClick() = OrderTabClick(this)()

    fun onDealsTabClick() = DealsTabClick(this)()

    fun onReorderTabClick() = ReorderTabClick(this)()

    /**
     * When home bottom navigation is enabled, the deals flag stays false whatever show is.
     */
    fun updateHasDeals(show: Boolean) {
        hasDeals.value = !firebaseRemoteConfigHelper.isHomeBottomNavigationEnabled() && show
    }

    /**
     * Marking an order in progress also marks the user as not a guest, and the reverse.
     */
    fun updateOrderInProgress(inProgress: Boolean) {
        hasOrderInProgress.value = inProgress
        isGuest.value = !inProgress
    }

    /**
     * Logged-in state comes from accountUtil.isLoggedIn, not from the loggedIn LiveData. The guest
     * header carries no email, and a logged-in header carries the account email, which may be
     * null.
     */
    fun updateGreeting() {
        val header = if (accountUtil.isLoggedIn) {
            val greetingText = resourceUtil.getFormattedString(
                R.string.hmenu_hi_android,
                account?.firstName.toStringOrEmpty(),
            )
            val firstName = account?.firstName
            // Without a first name the greeting drops the ", !" left by the empty placeholder
            val displayGreeting = if (firstName.isNullOrEmpty()) greetingText.replace(", !", "") else greetingText
            NavHeader(displayGreeting, account?.emailAddress)
        } else {
            NavHeader(resourceUtil.getContextString(R.string.hmenu_hi_guest), null)
        }
        greeting.value = header
    }

    // The names the navigation menu binding uses; its taps go to the same navigation as reorder.
    val analyticsUtil get() = firebaseAnalyticsUtil
    /**
     * The same LiveData as reorderNavigation, so menu actions and startReorder post to one stream.
     */
    val topMenuActionEvent get() = reorderNavigation

    // The names the main buttons binding uses: the pager holds one page per order in progress.
    val remoteConfigHelper get() = firebaseRemoteConfigHelper
    /**
     * The same LiveData as orderCount, so the pager page count follows the number of orders in
     * progress.
     */
    val pageCountData get() = orderCountData

    // Whether the main screen's border lines show; screens that cover it (order in progress, its QR code) switch them off.
    val showBorderLines = MutableLiveData(true)

    /**
     * Overlay screens call this to hide the border lines and call it again to restore them; it
     * starts visible.
     */
    fun setBorderLinesVisible(visible: Boolean) {
        showBorderLines.value = visible
    }
}

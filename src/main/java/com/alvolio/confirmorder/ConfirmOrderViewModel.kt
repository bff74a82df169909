/*
 * Reads the order saved at checkout from preferences once, when the view model is built, and turns
 * it into screen state. bindOrderDetails works out which delivery, drive-thru, portal or counter
 * panels to show. It posts the texts wrapped in ConsumableEvent and passes the item list and
 * portal instructions to the screen through PizzaPortalListener. The pickupReminderShown flag is
 * set by onClick and read by shouldShowReminder, so the reminder is offered until the first click.
 * Saving a favourite reports through handleApiResult, and clearOrder empties the cart before
 * posting navigation home.
 */
package com.alvolio.confirmorder

import analytics.FirebaseAnalyticsUtil
import android.media.RingtoneManager
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.allevex.AlleVexAnalytics
import app.allevex.AlleVexUseCase
import app.base.DataLoadViewModel
import app.cart.CartState
import app.config.ErrorLogger
import app.config.NetworkStub
import app.config.PhoneNumberFilter
import app.config.TimeValidator
import app.delivery.CoroutinesDispatcherProvider
import app.delivery.CustomerSessionManager
import app.delivery.StoreDataHelper
import app.device.AmexEnabledChecker
import app.device.DeviceInfoProvider
import app.galbemex.PrizeMessageChecker
import app.order.OrderRepository
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import app.reorder.ReorderManager
import com.alvolio.R
import com.alvolio.data.Store
import com.alvolio.storemenu.common.MenuDisplaySettings
import com.alvolio.util.AccountManager
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.ApiResource
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.ConfirmOrderDelivery
import com.alvolio.webservice.json.Delivery
import confirmorder.MarketingConfigRepository
import org.joda.time.LocalDateTime

/**
 * The order confirmation screen. The order placed at checkout is read from the preferences
 * ("PREF_CONFIRM_ORDER_MODEL"); what the screen shows (delivery or pickup, pay at store, the
 * promise time, the pickup reminder, the tracker) is posted from it.
 */
class ConfirmOrderViewModel(
    val accountUtil: AccountManager,
    val cart: CartState,
    val resourceUtil: ResourceUtil,
    val crashlyticsWrapper: ErrorLogger,
    val timeValidator: TimeValidator,
    val networkStub: NetworkStub,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    val phoneNumberFilter: PhoneNumberFilter,
    val remoteConfigHelper: RemoteConfigHelper,
    val currentStore: Store,
    val customerSessionManager: CustomerSessionManager,
    val orderTypeUtil: OrderRepository,
    val sharedPreferencesHelper: PreferenceStore,
    val delivery: Delivery,
    val reorderManager: ReorderManager,
    val prizeMessageChecker: PrizeMessageChecker,
    val storeDataHelper: StoreDataHelper,
    val analyticsHelper: AlleVexAnalytics,
    val alleVexUseCase: AlleVexUseCase,
    val animationsHelper: AmexEnabledChecker,
    val confirmMarketingConfigHelper: MarketingConfigRepository,
    dispatcherProvider: CoroutinesDispatcherProvider,
    deviceHelper: DeviceInfoProvider,
) : DataLoadViewModel(dispatcherProvider, deviceHelper, remoteConfigHelper), View.OnClickListener {

    /** The screen's part of binding the order: its item list and the pickup instructions. */
    interface PizzaPortalListener {
        /**
         * Called from bindOrderDetails only for a portal pickup, with the order's own account if
         * it has one, otherwise the signed-in account.
         */
        fun inflatePickupInstructions(account: Account?, store: Store)
        /**
         * Called first in bindOrderDetails, before any visibility is posted, with the menu display
         * settings from remote config.
         */
        fun showOrderItems(menuDisplaySettings: MenuDisplaySettings)
    }

    /**
     * Read once, at construction. The safe cast gives null if the stored object is missing or of
     * another type. A null order makes bindOrderDetails return at once and makes isDelivery false.
     */
    val confirmOrder: ConfirmOrderModel? = sharedPreferencesHelper.readObject(
        ConfirmOrderModel::class.java,
        "PREF_CONFIRM_ORDER_MODEL",
    ) as? ConfirmOrderModel

    /**
     * These getters re-read their source on each access, so they follow sign-in changes made after
     * construction.
     */
    val account: Account? get() = accountUtil.account
    val confirmDelivery: ConfirmOrderDelivery? get() = confirmOrder?.delivery
    val exceptionLogger: ErrorLogger get() = crashlyticsWrapper
    val analytics: FirebaseAnalyticsUtil get() = firebaseAnalyticsUtil
    val orderTypeHelper: OrderRepository get() = orderTypeUtil

    val confirmOrderFooterModel = ConfirmOrderFooterModel()
    val shareHelper = ShareHelper(prizeMessageChecker)
    var orderReadyChecked = false
    /**
     * Set only by onClick and never reset here. Once true, shouldShowReminder stays false for the
     * life of this view model.
     */
    var pickupReminderShown = false
    var firstSaveFavoriteRun = true
    var headerLayoutVisible = true
    var titleVisible = true
    var noteVisible = true
    /**
     * Re-read from resources on every access rather than cached.
     */
    val pickupInstructions: String
        get() = resourceUtil.getContextString(R.string.in_store_pickup_instructions)

    /**
     * The visibility flags start false, except the footer, which starts true. They are assigned
     * with .value, which LiveData allows only on the main thread.
     */
    val driveThruVisibleData = MutableLiveData(false)
    val inStoreVisibleData = MutableLiveData(false)
    val counterPickupVisibleData = MutableLiveData(false)
    val addressVisibleData = MutableLiveData(false)
    val reminderVisible = MutableLiveData(false)
    val reminderVisibleData: LiveData<Boolean> = reminderVisible
    val pickupVisibleData = MutableLiveData(false)
    val payAtStoreVisibleData = MutableLiveData(false)
    val orderReadyVisibleData = MutableLiveData(false)
    val footerVisibleData = MutableLiveData(true)
    val reviewVisibleData = MutableLiveData(false)
    val googlePayVisibleData = MutableLiveData(false)
    val pickupReminderShownData = MutableLiveData(false)
    val pickupReminderVisibleData = MutableLiveData(false)
    val pickupInstructionsData = MutableLiveData<String>()
    /**
     * Texts are wrapped in ConsumableEvent rather than posted as bare strings.
     */
    val titleTextData = MutableLiveData<ConsumableEvent<String>>()
    val noteTextData = MutableLiveData<ConsumableEvent<String>>()
    val showSignInPrompt = MutableLiveData(false)
    val showCreateAccountPrompt = MutableLiveData(false)
    val prizeDialogVisibleData = MutableLiveData(false)

    val addressText = MutableLiveData<ConsumableEvent<String>>()
    val orderNumberText = MutableLiveData<ConsumableEvent<String>>()
    val nameText = MutableLiveData<ConsumableEvent<String>>()
    val headerText = MutableLiveData<ConsumableEvent<String>>()

    /**
     * Each event pairs a mutable source, set here, with a read-only LiveData view for observers.
     * The mutable one is public as well.
     */
    val deliveryEvent = MutableLiveData<ConsumableEvent<ConfirmOrderDelivery?>>()
    val deliveryEventData: LiveData<ConsumableEvent<ConfirmOrderDelivery?>> = deliveryEvent
    val storeAddressText = MutableLiveData<ConsumableEvent<String>>()
    val storeAddressTextData: LiveData<ConsumableEvent<String>> = storeAddressText
    val pickupInstructionsEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val pickupInstructionsEventData: LiveData<ConsumableEvent<Boolean>> = pickupInstructionsEvent
    internal val _shareEventData = MutableLiveData<ConsumableEvent<Boolean>>()
    val shareEventData: LiveData<ConsumableEvent<Boolean>> = _shareEventData
    val pickupPopupEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val pickupPopupEventData: LiveData<ConsumableEvent<Boolean>> = pickupPopupEvent
    val errorMessageEvent = MutableLiveData<ConsumableEvent<String?>>()
    val errorMessageEventData: LiveData<ConsumableEvent<String?>> = errorMessageEvent
    val paymentSuccessEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val paymentSuccessEventData: LiveData<ConsumableEvent<Boolean>> = paymentSuccessEvent
    internal val _dialogEventData = MutableLiveData<ConsumableEvent<Boolean>>()
    val dialogEventData: LiveData<ConsumableEvent<Boolean>> = _dialogEventData
    val toastEvent = MutableLiveData<ConsumableEvent<String>>()
    val toastEventData: LiveData<ConsumableEvent<String>> = toastEvent
    val navigateEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val navigateEventData: LiveData<ConsumableEvent<Boolean>> = navigateEvent
    val actualTimeEvent = MutableLiveData<ConsumableEvent<LocalDateTime>>()
    val actualTimeEventData: LiveData<ConsumableEvent<LocalDateTime>> = actualTimeEvent
    val orderIdEvent = MutableLiveData<ConsumableEvent<Int>>()
    val orderIdEventData: LiveData<ConsumableEvent<Int>> = orderIdEvent
    val paymentText = MutableLiveData<ConsumableEvent<String>>()
    val paymentTextData: LiveData<ConsumableEvent<String>> = paymentText
    val orderSaved = MutableLiveData<ConsumableEvent<Boolean>>()

    /** Posts what the screen shows for the placed order and hands the item list to [listener]. */
    fun bindOrderDetails(listener: PizzaPortalListener) {
        // Without a saved order nothing is posted, so every flag keeps its initial value.
        val order = confirmOrder ?: return
        listener.showOrderItems(remoteConfigHelper.getMenuDisplaySettings())
        val isDelivery = isDelivery()
        addressVisibleData.value = isDelivery
        pickupVisibleData.value = !isDelivery
        // The code treats service method 2 as drive-thru. That value is shown for pickups and
        // deliveries alike, since only the service method is checked.
        driveThruVisibleData.value = order.serviceMethod == 2
        // In-store means a pickup that is not drive-thru. Deliveries and drive-thru leave both the
        // portal and counter flags false.
        val inStore = !isDelivery && order.serviceMethod != 2
        // An in-store pickup paid ahead at a store with pizza portals is taken from a portal: the screen inflates
        // the portal instructions on inStoreVisibleData. Any other in-store pickup is handed over at the counter.
        val portal = inStore && !order.inStorePayment && currentStore.portalCount > 0
        // Example: a pickup with service method 1, paid ahead, at a store with 3 portals gives
        // portal true and counter false. The same order paid at the store gives portal false and
        // counter true.
        inStoreVisibleData.value = portal
        counterPickupVisibleData.value = inStore && !portal
        if (portal) {
            listener.inflatePickupInstructions(getAccountInfo(), currentStore)
        }
        // Deliveries show the customer's address string, and pickups show the store address. Both
        // fall back to an empty string when a link in the chain is null.
        addressText.value = ConsumableEvent(if (isDelivery) order.delivery?.customer?.address?.toString().orEmpty() else order.storeAddress.orEmpty())
        orderNumberText.value = ConsumableEvent(order.appOrderNumber.orEmpty())
        nameText.value = ConsumableEvent(getFirstName())
        headerText.value = ConsumableEvent(resourceUtil.getContextString(R.string.confrm_success))
        // Posted only when the order carries an actual time, so observers get no event otherwise.
        order.actualOrderTime?.let { actualTimeEvent.value = ConsumableEvent(it.toLocalDateTime()) }
        orderIdEvent.value = ConsumableEvent(order.orderId)
        // Pay-at-store orders show the generic pay-at-store text. Other orders show the card's
        // last four digits, or an empty string when there is no card.
        paymentText.value = ConsumableEvent(
            if (order.inStorePayment) resourceUtil.getContextString(R.string.generic_pay_at_store)
            else order.paymentCard?.lastFour.orEmpty()
        )
        prizeDialogVisibleData.value = prizeMessageChecker.shouldShowPrizeMessage(order)
        // Evaluated once per bind. A later click updates pickupReminderShownData but does not
        // recompute this value.
        pickupReminderVisibleData.value = shouldShowReminder()
    }

    /**
     * Delivery is decided only by whether the order carries delivery details, not by its service
     * method.
     */
    fun isDelivery(): Boolean = confirmOrder?.delivery != null

    val isPayAtStore: Boolean get() = confirmOrder?.inStorePayment == true

    fun isLoggedIn(): Boolean = accountUtil.isLoggedIn

    /**
     * The account saved with the order wins over the currently signed-in account, so a guest order
     * still shows its own name.
     */
    fun getAccountInfo(): Account? = confirmOrder?.account ?: account

    fun getFirstName(): String = getAccountInfo()?.firstName.orEmpty()

    /** The pickup reminder is offered once, for pickup orders of a signed-in account. */
    fun shouldShowReminder(): Boolean = !isDelivery() && isLoggedIn() && !pickupReminderShown

    fun isMarketingPromptNeeded(): Boolean = confirmMarketingConfigHelper.isConfigActive()

    /**
     * A null account or a null opt-in value counts as not opted in. The prompt still needs sign-in
     * and an active marketing config.
     */
    fun shouldShowMarketingPrompt(): Boolean =
        isLoggedIn() && account?.hasMarketingOptIn != true && isMarketingPromptNeeded()

    fun updateUserBasedOnMarketingListChoice(optIn: Boolean) {
        // Only the local preference is written. The account object is left as it is.
        sharedPreferencesHelper.writeBoolean("pref_marketing_notification_optin", optIn)
    }

    /** The customer-support line with the delivery support number as a tappable link. */
    fun buildCustomerSupportText(): SpannableString {
        val phone = remoteConfigHelper.getDeliveryCustomerServiceNumber()
        val supportText = resourceUtil.getContextString(R.string.confrm_customer_support_text)
        val text = SpannableString(String.format("%s %s", supportText, phone))
        // The span starts one character past the support text, skipping the space added by the
        // format. It runs to the end, so only the number is tappable. With a 10-character support
        // text, the span covers index 11 to the end. An empty number gives an empty span.
        text.setSpan(URLSpan("tel:$phone"), supportText.length + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    fun playNotificationSound() {
        // Failures are reported to the error logger and never thrown. The safe call covers
        // getRingtone returning null when no ringtone can be made.
        try {
            val uri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            RingtoneManager.getRingtone(appContext, uri)?.play()
        } catch (e: Exception) {
            crashlyticsWrapper.reportException(e)
        }
    }

    /** Saving the order as a favourite: a success marks it saved, anything else shows its message. */
    fun handleApiResult(result: ApiResource<*>?) {
        // A null result falls into the error branch. The message uses the response's display
        // status when present and the generic processing error otherwise.
        if (result?.apiStatus == ApiResource.ApiStatus.SUCCESS) {
            orderSaved.value = ConsumableEvent(true)
        } else {
            errorMessageEvent.value = ConsumableEvent(
                result?.lceResponseStatus?.statusDisplay ?: resourceUtil.getContextString(R.string.error_processing_request_android)
            )
        }
    }

    /** Ends the order: the cart is emptied and the screen goes home. */
    fun clearOrder() {
        // Data is cleared before the navigation event is posted, so the screen never leaves with a
        // filled cart.
        clearOrderData()
        navigateHome()
    }

    fun clearOrderData() {
        // Both the cart instance and the shared CartState item list are emptied; resetting only
        // one would leave items behind.
        cart.reset()
        CartState.cartItems.clear()
    }

    fun navigateHome() {
        navigateEvent.value = ConsumableEvent(true)
    }

    override fun onClick(view: View?) {
        // Any click handled by this listener counts as the reminder being shown, whichever view it
        // came from.
        pickupReminderShown = true
        pickupReminderShownData.value = true
    }

    /** What the footer shows for an order picked up at the store. */
    class ConfirmOrderFooterModel {
        var orderReadyChecked = false
        var orderReady = false
        var new = true
    }
}

/*
 * Sends checkout analytics events to Firebase, and on order completion also a Braze purchase and a
 * Kochava order event. Most Firebase events are built from the shared, mutable
 * analyticParamBuilder field: a method writes store, API status, promo, tip or order values into
 * it, logs its bundle, and many methods then swap in a fresh OrderAnalyticsParams(0). Methods that
 * skip that reset leave their values in place, so they also appear in the next event that reads
 * the builder. Cart, store and order repository state is read at the moment each method is called,
 * and the 3DS and confirm-order paths share private helpers.
 */
package app.checkout

import android.os.Bundle
import analytics.CartItemIdSelector
import analytics.CartItemNameSelector
import analytics.CartItemQuantitySelector
import analytics.CartPriceSummary
import analytics.FirebaseAnalyticsUtil
import analytics.KochavaAnalytics
import analytics.OrderAnalyticsParams
import app.cart.CartState
import app.country.CountryConfig
import app.order.OrderRepository
import app.order.OrderTime
import app.rewards.CardsDependencies
import app.rewards.MenuItemCodeMapper
import app.ui.helpers.logException
import app.ui.helpers.titleCase
import app.ui.helpers.toStringOrEmpty
import com.braze.models.outgoing.BrazeProperties
import com.kochava.base.Tracker
import com.alvolio.data.Store
import com.alvolio.util.CurrencyUtil
import com.alvolio.util.DateTimeUtil
import com.alvolio.webservice.ResponseStatus
import com.alvolio.webservice.json.LceDateTime
import com.alvolio.webservice.json.ServiceMethod
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import logging.Logger

/**
 * Tracks the analytic events of the checkout flow.
 */
class CheckoutAnalyticsTracker(
    private val cart: CartState,
    private val store: Store,
    private val brazeClient: CardsDependencies,
    private val countryConfig: CountryConfig,
    private val orderRepository: OrderRepository,
    private var analyticParamBuilder: OrderAnalyticsParams,
    private val kochavaTrackerWrapper: KochavaAnalytics,
    private val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
) {
    private fun addOrderCompletionAnalytics() {
        val params = Bundle().apply {
            putDouble("tax", cart.tipMoney.amount.toDouble())
            putString("transaction_id", cart.paymentReference)
            putDouble("value", cart.getServiceFeeAmount())
            putString("currency", countryConfig.currencyCode)
            putString("origin", "")
        }
        firebaseAnalyticsUtil.logAnalyticEvent("purchase", params)
    }

    /**
     * Shared success path for the 3DS calls: it adds the store number and cloud-store flag to
     * whatever the builder already holds. It does not reset the builder, so those values stay on
     * it for later events.
     */
    private fun send3DSApiSuccessAnalyticWithParams(eventName: String) {
        with(analyticParamBuilder) {
            setStoreNum(store.locationNumber.toString())
            setIsCloudStore(store.isCloudStore())

            firebaseAnalyticsUtil.logAnalyticEvent(eventName, toBundle())
        }
    }

    /**
     * Shared failure path for the 3DS calls. Only non-null arguments overwrite builder fields, so
     * a null keeps any value already set. After logging, it resets the builder; the qualified
     * this@ reference targets the tracker's property rather than the `with` receiver.
     */
    private fun sendFailureAnalytics(
        eventName: String,
        apiErrorCode: String?,
        apiStatusDisplay: String?,
        androidErrorCode: String?,
        apiMessageCode: String?,
    ) {
        with(analyticParamBuilder) {
            setStoreNum(store.locationNumber.toString())
            setIsCloudStore(store.isCloudStore())
            androidErrorCode?.let { setAndroidErrorCode(it) }
            apiErrorCode?.let { this.apiErrorCode = it }
            apiStatusDisplay?.let { setApiStatusDisplay(it) }
            apiMessageCode?.let { this.apiMessageCode = it }
            firebaseAnalyticsUtil.logAnalyticEvent(eventName, toBundle())
            this@CheckoutAnalyticsTracker.analyticParamBuilder = OrderAnalyticsParams(0)
        }
    }

    /**
     * Logs whatever the builder currently holds and then resets it. Both public
     * sendRiskyCustomerApiFailure overloads fill in their error fields before calling this.
     */
    private fun sendRiskyCustomerFailureParams() {
        val params = analyticParamBuilder.toBundle()
        firebaseAnalyticsUtil.logAnalyticEvent("api_IsRiskyCustomer_Failure", params)
        analyticParamBuilder = OrderAnalyticsParams(0)
    }

    /**
     * Logs the pickup method chosen for the cart's orderMode, converted to a name by
     * ServiceMethod, together with the store number. It then resets the builder.
     */
    fun onPickupServiceMethodSelected() {
        with(analyticParamBuilder) {
            pickupType = ServiceMethod().getServiceMethodName(cart.orderMode)
            setStoreNum(store.locationNumber.toString())

            firebaseAnalyticsUtil.logAnalyticEvent("tap_CHKOUT_select_pickup_method", toBundle())
            analyticParamBuilder = OrderAnalyticsParams(0)
        }
    }

    /**
     * Logs a bare event name with no builder parameters, and leaves the builder untouched.
     */
    fun onReviewOrderAnalytics() {
        firebaseAnalyticsUtil.logEvent("tap_CHKOUT_ReviewOrder")
    }

    /**
     * Copies the status code, status display and message code from the response, if there is one,
     * plus any Android error code, into the shared failure helper. The other 3DS failure methods
     * below follow the same pattern with a different event name.
     */
    fun send3DSGenerateJWTFailureAnalytic(status: ResponseStatus? = null, androidErrorCode: String? = null) {
        sendFailureAnalytics(
            eventName = "api_3DSGenerateJWT_Failure",
            apiErrorCode = status?.statusCode.toString(),
            apiStatusDisplay = status?.statusDisplay,
            androidErrorCode = androidErrorCode,
            apiMessageCode = status?.messageCode,
        )
    }

    /**
     * The 3DS success methods differ only in event name; they all leave the builder unreset.
     */
    fun send3DSGenerateJWTSuccessAnalytic() {
        send3DSApiSuccessAnalyticWithParams("api_3DSGenerateJWT_Success")
    }

    fun send3DSOrderValidationFailureAnalytic(status: ResponseStatus? = null, androidErrorCode: String? = null) {
        sendFailureAnalytics(
            eventName = "api_OrderValidation3DS_Failure",
            apiErrorCode = status?.statusCode.toString(),
            apiStatusDisplay = status?.statusDisplay,
            androidErrorCode = androidErrorCode,
            apiMessageCode = status?.messageCode,
        )
    }

    fun send3DSOrderValidationSuccessAnalytic() {
        send3DSApiSuccessAnalyticWithParams("api_OrderValidation3DS_Success")
    }

    fun send3DSProcessPaymentFailureAnalytic(status: ResponseStatus? = null, androidErrorCode: String? = null) {
        sendFailureAnalytics(
            eventName = "api_Process3DSPayment_Failure",
            apiErrorCode = status?.statusCode.toString(),
            apiStatusDisplay = status?.statusDisplay,
            androidErrorCode = androidErrorCode,
            apiMessageCode = status?.messageCode,
        )
    }

    /**
     * Unlike the other 3DS success methods, this one can also carry an API error code, but only
     * when the code is non-null. The builder is not reset here.
     */
    fun send3DSProcessPaymentSuccessAnalytic(apiErrorCode: String? = null) {
        with(analyticParamBuilder) {
            setStoreNum(store.locationNumber.toString())
            setIsCloudStore(store.isCloudStore())
            apiErrorCode?.let { this.apiErrorCode = it }

            firebaseAnalyticsUtil.logAnalyticEvent("api_Process3DSPayment_Success", toBundle())
        }
    }

    fun send3DSValidatePaymentFailureAnalytic(status: ResponseStatus? = null, androidErrorCode: String? = null) {
        sendFailureAnalytics(
            eventName = "api_Validate3DSPayment_Failure",
            apiErrorCode = status?.statusCode.toString(),
            apiStatusDisplay = status?.statusDisplay,
            androidErrorCode = androidErrorCode,
            apiMessageCode = status?.messageCode,
        )
    }

    fun send3DSValidatePaymentSuccessAnalytic() {
        send3DSApiSuccessAnalyticWithParams("api_Validate3DSPayment_Success")
    }

    /**
     * Logs an empty bundle, so nothing collected in the builder is sent, and then discards the
     * builder's contents.
     */
    fun sendChangeStoreAnalytics() {
        firebaseAnalyticsUtil.logAnalyticEvent("tap_CHKOUT_ChangeStore", Bundle())
        analyticParamBuilder = OrderAnalyticsParams(0)
    }

    /**
     * Fills in the API status fields, then hands off to the private overload, which adds store and
     * payment data and performs the logging and reset.
     */
    fun sendConfirmOrderAnalyticsFailure(status: ResponseStatus) {
        with(analyticParamBuilder) {
            apiErrorCode = status.statusCode.toString()
            setApiStatusDisplay(status.statusDisplay)
            apiMessageCode = status.messageCode

            sendConfirmOrderAnalyticsFailure()
        }
    }

    /**
     * The common tail for both public overloads. It adds pay-at-store, cloud-store and store
     * number, picks the pickup or delivery event name, logs, and resets. Any order that is not
     * pickup is logged under the delivery name.
     */
    private fun sendConfirmOrderAnalyticsFailure() {
        with(analyticParamBuilder) {
            payAtStore = cart.isInStorePayment.toString()
            setIsCloudStore(store.isCloudStore())
            setStoreNum(store.locationNumber.toString())

            if (orderRepository.isPickup()) {
                firebaseAnalyticsUtil.logAnalyticEvent("api_ConfirmOrder_Pickup_Failure", analyticParamBuilder.toBundle())
            } else {
                firebaseAnalyticsUtil.logAnalyticEvent(
                    "api_ConfirmOrder_Delivery_Failure",
                    analyticParamBuilder.toBundle(),
                )
            }

            analyticParamBuilder = OrderAnalyticsParams(0)
        }
    }

    /**
     * The exception variant: it records only the Android error code before the shared tail runs.
     */
    fun sendConfirmOrderAnalyticsFailure(exceptionCode: String) {
        analyticParamBuilder.setAndroidErrorCode(exceptionCode)
        sendConfirmOrderAnalyticsFailure()
    }

    /**
     * Works out ASAP timing for the confirmed order before filling the builder. Each minutes value
     * stays empty unless its service method matches. For a matching service method, the value is
     * "0" when the order is not ASAP; otherwise it is the minutes until the promised start time,
     * as text.
     */
    fun sendConfirmOrderAnalyticsSuccess() {
        with(orderRepository) {
            // Reference equality against OrderTime.NOW decides whether the order counts as ASAP.
            val isAsap = orderTime === OrderTime.NOW
            var minutesToPickupAsap = ""
            var minutesToDeliveryAsap = ""
            if (isPickup()) {
                minutesToPickupAsap = isAsap.let {
                    if (it) {
                        // For example, if the carryout promise starts 25 minutes from now,
                        // minutesToPickupAsap becomes the text form of 25 minutes. With no
                        // promise, the null result goes through toStringOrEmpty.
                        DateTimeUtil.minutesUntil(cart.carryoutPromise?.promisedStartDateTime).toStringOrEmpty()
                    } else {
                        "0"
                    }
                }
            }
            if (isDelivery()) {
                minutesToDeliveryAsap = isAsap.let {
                    if (it) {
                        DateTimeUtil.minutesUntil(cart.deliveryPromise?.promisedStartDateTime).toStringOrEmpty()
                    } else {
                        "0"
                    }
                }
            }

            with(analyticParamBuilder) {
                payAtStore = cart.isInStorePayment.toString()
                setIsCloudStore(store.isCloudStore())
                setStoreNum(store.locationNumber.toString())
                this.isAsap = isAsap.toString()
                this.minToAsapPickup = minutesToPickupAsap
                this.minToAsapDelivery = minutesToDeliveryAsap
                // The event name is chosen by isPickup alone, so any non-pickup order is logged as
                // a delivery success.
                if (isPickup()) {
                    firebaseAnalyticsUtil.logAnalyticEvent(
                        "api_ConfirmOrder_Pickup_Success",
                        analyticParamBuilder.toBundle(),
                    )
                } else {
                    firebaseAnalyticsUtil.logAnalyticEvent(
                        "api_ConfirmOrder_Delivery_Success",
                        analyticParamBuilder.toBundle(),
                    )
                }
                analyticParamBuilder = OrderAnalyticsParams(0)
            }
        }
    }

    /**
     * As with the other tap events that log an empty Bundle, the builder is cleared afterwards
     * without being sent.
     */
    fun sendCreatePaymentAnalytics() {
        firebaseAnalyticsUtil.logAnalyticEvent("tap_CHKOUT_CreatePayment", Bundle())
        analyticParamBuilder = OrderAnalyticsParams(0)
    }

    /**
     * Records only the tip selection, with no store number. The builder is not reset, so the
     * selection also rides along on later events.
     */
    fun sendDeliveryTipAnalytics(tipSelection: String) {
        with(analyticParamBuilder) {
            this.tipSelection = tipSelection
            firebaseAnalyticsUtil.logAnalyticEvent("tap_CHKOUT_DL_Tip", toBundle())
        }
    }

    fun sendEditPaymentAnalytics() {
        firebaseAnalyticsUtil.logAnalyticEvent("tap_CHKOUT_EditPayment", Bundle())
        analyticParamBuilder = OrderAnalyticsParams(0)
    }

    /**
     * The event name depends on pickup versus any other mode. pay-at-store is forced to "false"
     * for Google Pay, and the item count comes from cart.itemCount. The builder is not reset
     * afterwards.
     */
    fun sendGooglePayAnalytics() {
        with(analyticParamBuilder) {
            val eventName = if (orderRepository.isPickup()) {
                "tap_CHKOUT_PU_GooglePay"
            } else {
                "tap_CHKOUT_DL_GooglePay"
            }

            setStoreNum(store.locationNumber.toString())
            payAtStore = false.toString()
            orderSubtotal = OrderAnalyticsParams.truncate(cart.totalPriceText)
            numberOfItems = cart.itemCount.toString()

            firebaseAnalyticsUtil.logAnalyticEvent(eventName, toBundle())
        }
    }

    fun sendMustChoosePickupTypeAnalytics() {
        with(analyticParamBuilder) {
            setStoreNum(store.locationNumber.toString())

            firebaseAnalyticsUtil.logAnalyticEvent("show_CHKOUT_PU_MustChooseType", toBundle())
            analyticParamBuilder = OrderAnalyticsParams(0)
        }
    }

    /**
     * The apply block sets the store number on the builder before toBundle captures it. The
     * builder is reset once the event is logged.
     */
    fun sendOnChangePickupTimeAnalytics() {
        with(firebaseAnalyticsUtil) {
            val params = analyticParamBuilder.apply {
                setStoreNum(store.locationNumber.toString())
            }.toBundle()

            logAnalyticEvent("tap_CHKOUT_PU_ChangeTime", params)
            analyticParamBuilder = OrderAnalyticsParams(0)
        }
    }

    fun sendOnHavePromoClickedAnalytics() {
        firebaseAnalyticsUtil.logEvent("tap_CHKOUT_HaveACode")
    }

    /**
     * Captures the cart's current promo token through truncate before logging the delete tap.
     */
    fun sendOnRemovePromoClickedAnalytics() {
        with(analyticParamBuilder) {
            setStoreNum(store.locationNumber.toString())
            promoCode = OrderAnalyticsParams.truncate(cart.tokenId)

            firebaseAnalyticsUtil.logAnalyticEvent("tap_CHKOUT_DeletePromo", toBundle())
            analyticParamBuilder = OrderAnalyticsParams(0)
        }
    }

    /**
     * Firebase and Braze run only on success. The Kochava block below runs for both outcomes
     * whenever Kochava is enabled, and it records the outcome as "Fail" or "Success".
     */
    fun sendOrderCompletionAnalytics(isFailure: Boolean = false) {
        // Firebase and Braze purchase events are only sent for successful orders
        if (!isFailure) {
            addOrderCompletionAnalytics()
            brazeClient.run {
                // The Braze purchase is logged only when the cards feature is enabled on the Braze
                // dependency.
                if (isCardsFeatureEnabled()) {
                    // Each promo item is mapped through MenuItemCodeMapper and the results are
                    // joined with joinToString's default comma-and-space separator.
                    val menuItemCodes =
                        cart.promoItems.joinToString(transform = MenuItemCodeMapper(this))
                    val orderTotal = cart.taxAmount
                    val currency = CurrencyUtil.getCurrencyUnit().code
                    val properties = BrazeProperties().apply {
                        // Service method 4 is delivery
                        val orderMode = if (cart.orderMode == 4) {
                            "DELIVERY"
                        } else {
                            "PICKUP"
                        }
                        addProperty("orderType", orderMode.titleCase())
                        addProperty("menuItemCodes", menuItemCodes)
                        addProperty("subTotal", cart.taxAmount)
                        addProperty("cartItems", cart.itemCount)
                        addProperty("location", store.locationNumber)
                        // Adds one to the day-of-week value; for example, 3 is sent as 4.
                        addProperty("dayOfWeek", dateTime.dayOfWeek().get() + 1)
                    }

                    braze.logPurchase(
                        "Purchase",
                        currency,
                        orderTotal.toString().toBigDecimal(),
                        properties,
                    )
                }
            }
        }

        if (kochavaTrackerWrapper.isKochavaEnabled) {
            // A fresh CartPriceSummary replaces the wrapper's model on every call, so fields from
            // an earlier order do not carry over.
            kochavaTrackerWrapper.orderAnalyticsModel = CartPriceSummary()
            if (cart.orderMode == 4) {
                val dateText = cart.carryoutPromise?.promisedEndDateTime.toStringOrEmpty()
                val date: LceDateTime? = try {
                    LceDateTime(
                        DateTimeFormat.forPattern("MM/dd/yyyy hh:mm a").withLocale(Locale.US)
                            .parseLocalDateTime(dateText),
                    )
                } catch (e: IllegalArgumentException) {
                    e.logException()
                    null
                }
            }
            with(kochavaTrackerWrapper.orderAnalyticsModel) {
                // Maps the numeric order mode to a label; for example, mode 5 gives "curb-side",
                // and any unlisted mode such as 1 falls back to "pickup".
                couponCode = when (cart.orderMode) {
                    2 -> "drive-thru"
                    3 -> "dine-in"
                    4 -> "delivery"
                    5 -> "curb-side"
                    else -> "pickup"
                }
                errorMessage = if (isFailure) {
                    "Fail"
                } else {
                    "Success"
                }
                storeId = kochavaTrackerWrapper.store.locationNumber.toString()
                // Send CartItems
                items.clear()
                items.addAll(cart.promoItems)
                currencyCode = CurrencyUtil.getCurrencyUnit().code
                totalAmount = cart.cashAmount
            }
            // Item ids and quantities are joined with "|". For example, items with quantities 2
            // and 1 produce quantity "2|1" and quantity_sum 3. The remaining custom fields are
            // read back from the model filled in just above.
            Tracker.sendEvent(
                Tracker.Event(6)
                    .setCurrency(kochavaTrackerWrapper.orderAnalyticsModel.currencyCode)
                    .setName(
                        kochavaTrackerWrapper.orderAnalyticsModel.items
                            .joinToString("|", transform = CartItemIdSelector),
                    )
                    .addCustom(
                        "quantity",
                        kochavaTrackerWrapper.orderAnalyticsModel.items
                            .joinToString("|", transform = CartItemQuantitySelector),
                    )
                    .addCustom("quantity_sum", kochavaTrackerWrapper.orderAnalyticsModel.items.sumBy { it.quantity })
                    .addCustom("item_price", kochavaTrackerWrapper.orderAnalyticsModel.getItemPrices())
                    .addCustom("sum", kochavaTrackerWrapper.orderAnalyticsModel.totalAmount)
                    .addCustom("pickup_type", kochavaTrackerWrapper.orderAnalyticsModel.couponCode.orEmpty())
                    .addCustom("orderstatus", kochavaTrackerWrapper.orderAnalyticsModel.errorMessage.orEmpty())
                    .addCustom("store_number", kochavaTrackerWrapper.orderAnalyticsModel.storeId),
            )

            // A debug log of the item names sent, also joined with "|".
            Logger.forTag("Kochava").debug(
                "sendPlaceOrderEventForCartItem called for %s ",
                kochavaTrackerWrapper.orderAnalyticsModel.items.joinToString("|", transform = CartItemNameSelector),
            )
        }
    }

    /**
     * Pickup counterpart of the delivery tip event, with the same carry-over of the tip selection
     * because the builder is not reset.
     */
    fun sendPickupTipAnalytics(tipSelection: String) {
        with(analyticParamBuilder) {
            this.tipSelection = tipSelection
            firebaseAnalyticsUtil.logAnalyticEvent("tap_CHKOUT_PU_Tip", toBundle())
        }
    }

    /**
     * The event name is chosen by isDelivery, so every non-delivery mode is logged as pickup. The
     * item count is the sum of promo item quantities; for example, quantities 2 and 3 give "5".
     */
    fun sendPlaceOrderAnalytics() {
        with(analyticParamBuilder) {
            val eventName = if (orderRepository.isDelivery()) {
                "tap_CHKOUT_DL_PlaceOrder"
            } else {
                "tap_CHKOUT_PU_PlaceOrder"
            }

            setStoreNum(store.locationNumber.toString())
            payAtStore = cart.isInStorePayment.toString()
            numberOfItems = cart.promoItems.sumBy { it.quantity }.toString()
            orderSubtotal = OrderAnalyticsParams.truncate(cart.taxAmount.toString())

            firebaseAnalyticsUtil.logAnalyticEvent(eventName, toBundle())
            analyticParamBuilder = OrderAnalyticsParams(0)
        }
    }

    fun sendPromoInvalidEvent() {
        with(analyticParamBuilder) {
            promoCode = OrderAnalyticsParams.truncate(cart.tokenId)
            setStoreNum(store.locationNumber.toString())

            firebaseAnalyticsUtil.logAnalyticEvent("show_PROMO_Invalid", toBundle())

            // Clear the rejected promo code
            cart.tokenId = null
            analyticParamBuilder = OrderAnalyticsParams(0)
        }
    }

    /**
     * Same as the invalid path, but the cart's promo token is left in place.
     */
    fun sendPromoValidEvent() {
        with(analyticParamBuilder) {
            promoCode = OrderAnalyticsParams.truncate(cart.tokenId)
            setStoreNum(store.locationNumber.toString())

            firebaseAnalyticsUtil.logAnalyticEvent("show_PROMO_Applied", toBundle())
            analyticParamBuilder = OrderAnalyticsParams(0)
        }
    }

    fun sendRemoveTokenAnalytics() {
        firebaseAnalyticsUtil.logEvent("api_ConfirmOrder_DelCanadaLowValToken")
    }

    /**
     * Logs the current builder contents without changing or resetting them. A riskType matching
     * neither RiskType.SUCCESS nor RiskType.VERIFY_CCV logs nothing.
     */
    fun sendRiskyCustomerApiAnalytics(riskType: Int) {
        val bundle = analyticParamBuilder.toBundle()
        if (riskType == RiskType.SUCCESS.riskType) {
            firebaseAnalyticsUtil.logAnalyticEvent("api_IsRiskyCustomer_NoChallenge", bundle)
        } else if (riskType == RiskType.VERIFY_CCV.riskType) {
            firebaseAnalyticsUtil.logAnalyticEvent("api_IsRiskyCustomer_Challenge", bundle)
        }
    }

    /**
     * Copies the response status fields into the builder, then logs and resets through
     * sendRiskyCustomerFailureParams.
     */
    fun sendRiskyCustomerApiFailure(status: ResponseStatus) {
        with(analyticParamBuilder) {
            apiErrorCode = status.statusCode.toString()
            setApiStatusDisplay(status.statusDisplay)
            apiMessageCode = status.messageCode
            sendRiskyCustomerFailureParams()
        }
    }

    /**
     * A null error code leaves the builder unchanged, and the failure event is still logged and
     * the builder reset.
     */
    fun sendRiskyCustomerApiFailure(androidErrorCode: String?) {
        androidErrorCode?.let { analyticParamBuilder.setAndroidErrorCode(it) }
        sendRiskyCustomerFailureParams()
    }

    /**
     * Sends the screen event for pickup or delivery. The pickup tip event is sent only when the
     * store has tipping enabled; delivery never sends it here.
     */
    fun sendShowCheckoutScreenAnalytics() {
        if (orderRepository.isPickup()) {
            firebaseAnalyticsUtil.logEvent("SCR_CHKOUT_PU")
            if (store.isTippingEnabled()) {
                firebaseAnalyticsUtil.logEvent("show_CHKOUT_PU_tip")
            }
        } else {
            firebaseAnalyticsUtil.logEvent("SCR_CHKOUT_DL")
        }
    }

    /**
     * Logs a bare screen event; the builder is neither read nor reset.
     */
    fun sendShowPromoScreenAnalytics() {
        firebaseAnalyticsUtil.logEvent("SCR_PROMO")
    }

    companion object
}

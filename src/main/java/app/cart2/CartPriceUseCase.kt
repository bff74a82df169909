package app.cart2

import analytics.OrderFailureAnalytics
import app.cart.Cart
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.device.PromoCodeManager
import app.order.OrderRepository
import app.order.OrderTime
import app.ui.helpers.toStringOrEmpty
import com.alvolio.cart.cartprice.CartTotalPricesRequest
import com.alvolio.common.OrderStep
import com.alvolio.data.Store
import com.alvolio.util.AccountManager
import com.alvolio.util.CartCacheHelper
import com.alvolio.util.CurrencyUtil
import com.alvolio.util.DateTimeUtil
import com.alvolio.webservice.ApiResource
import com.alvolio.webservice.json.Delivery
import com.alvolio.webservice.json.TotalPriceCartItem
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds the collaborators for one pricing request. delivery is a var so it can be swapped for the
 * cached cart's delivery when the current one has no address, and later calls keep using that
 * replacement.
 */
class CartPriceUseCase(
    private val cart: Cart,
    private val store: Store,
    private var delivery: Delivery,
    private val cartUtil: CartCacheHelper,
    private val accountUtil: AccountManager,
    private val deviceHelper: DeviceInfoProvider,
    private val orderRepository: OrderRepository,
    private val cartPriceRepository: CartPriceRepository,
    private val promoCodeRetainerHelper: PromoCodeManager,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val cartTotalPricesAnalytics: OrderFailureAnalytics
) {

    /**
     * Returns success for a 200 response and error for any other status. Returns null when the
     * response is null or an exception is thrown. Every failure is reported to analytics, and
     * exceptions other than a cancellation are not rethrown.
     */
    suspend fun getCartTotalPrices(): ApiResource<*>? {
        // Stays null unless a response with a status arrives, so the null-response branch and the
        // exception path both end in returning null.
        var result: ApiResource<*>? = null
        try {
            // All repository, cache and network work runs on the IO dispatcher; result is assigned
            // inside this block and read after it returns.
            withContext(dispatcherProvider.io) {
                // ticketTotalId is reset to 0 only at the cart details step; the success branch
                // later sets it from the response.
                if (orderRepository.orderStep == OrderStep.CART_DETAILS) {
                    cart.ticketTotalId = 0
                }
                // Applied before the request is built so that any stored promo code is part of the
                // cart that is sent.
                promoCodeRetainerHelper.applyStoredPromoCode()
                if (orderRepository.isDelivery()) {
                    // Delivery order mode
                    cart.orderMode = 4
                    // Only a missing address triggers the fallback, and only when the cached cart
                    // has a delivery; otherwise the current delivery is sent unchanged.
                    if (delivery.address == null) {
                        cartUtil.cachedCart?.delivery?.let { savedDelivery -> delivery = savedDelivery }
                    }
                    // The tip is recomputed from the local subtotal and the current
                    // promotionApplied flag before the request. Both values come from the cart as
                    // it stood before this response, so the tip does not reflect this call's
                    // pricing.
                    if (orderRepository.orderStep == OrderStep.CART_DETAILS) {
                        delivery.determineTipBasedOnSubtotal(
                            cart.getTotalPriceAmount(),
                            cart.promotionApplied
                        )
                    }
                }
                // A null account sends a null email in the request rather than failing.
                val account = accountUtil.account
                // The request combines the email, store, current cart, the possibly replaced
                // delivery and the device id.
                val response = cartPriceRepository.getCartTotalPrices(
                    CartTotalPricesRequest(
                        account?.emailAddress,
                        store,
                        cart,
                        delivery,
                        deviceHelper.deviceUuid
                    )
                )
                // A null response is treated as a timeout and reported, leaving result null.
                if (response != null) {
                    // Only status 200 updates the cart; any other status reports the response
                    // status and returns an error resource without touching the cart.
                    result = if (response.responseStatus.statusCode == 200) {
                        cart.setPromiseTimes(response.promiseTimeDetails)
                        cart.taxesMoney = CurrencyUtil.toMoney(response.taxes)
                        cart.totalPriceMoney = CurrencyUtil.toMoney(response.totalPrice)
                        cart.itemsPriceMoney = CurrencyUtil.toMoney(response.itemsPrice)
                        cart.cashAmount = response.totalPrice
                        cart.ticketTotalId = response.ticketTotalId
                        cart.firstPickupTime = response.firstPickupTime
                        cart.smallOrderFee = response.smallOrderFee
                        cart.deliveryAddress = response.deliveryAddress
                        // Exact comparison with 0.0, e.g. a totalPrice of 0.0 marks a zero dollar
                        // order while 0.01 does not.
                        cart.isZeroDollarOrder = response.totalPrice == 0.0
                        cart.hasPromosAvailableAtLocation = response.hasPromosAvailableAtLocation
                        cart.promotionApplied = response.promotionApplied
                        cart.promoResponse = response.promoResponse

                        // Footers are replaced only when the response carries a footer block. A
                        // missing block keeps the previous shared footer items, while a present
                        // block whose lists are null leaves the shared list empty.
                        val cartFooters = response.cartFooters
                        if (cartFooters != null) {
                            Cart.footerItems.clear()
                            val cartFooterItems = cartFooters.cartFooterItems
                            if (cartFooterItems != null) {
                                Cart.footerItems.addAll(cartFooterItems)
                            }
                            val additionalNotes = cartFooters.additionalNotes
                            if (additionalNotes != null) {
                                Cart.footerItems.addAll(additionalNotes)
                            }
                        }

                        // Same replace-only-when-present rule as the general footers, applied to
                        // the separate shared delivery footer list.
                        val deliveryCartFooter = response.deliveryCartFooter
                        if (deliveryCartFooter != null) {
                            Cart.deliveryFooterItems.clear()
                            val cartFooterItems = deliveryCartFooter.cartFooterItems
                            if (cartFooterItems != null) {
                                Cart.deliveryFooterItems.addAll(cartFooterItems)
                            }
                            val additionalNotes = deliveryCartFooter.additionalNotes
                            if (additionalNotes != null) {
                                Cart.deliveryFooterItems.addAll(additionalNotes)
                            }
                        }

                        // The shared promo items are replaced only when the response includes cart
                        // items; otherwise the earlier list is kept.
                        response.cartItems?.let {
                            Cart.promoItems = it as MutableList<TotalPriceCartItem>
                        }

                        // Saved after all cart fields are updated, so the cache holds the priced
                        // cart together with the delivery that was actually sent, including any
                        // cached fallback.
                        cartUtil.saveCart(cart, delivery)

                        // Success event with the promise times of the current order type
                        val analytics = cartTotalPricesAnalytics
                        val analyticsOrderRepository = analytics.orderRepository
                        // The event name follows the analytics helper's own order repository, not
                        // the one used to build the request.
                        val eventName = if (analyticsOrderRepository.isPickup()) {
                            "api_GCTP_Pickup_Success"
                        } else {
                            "api_GCTP_Delivery_Success"
                        }
                        // Promise minutes are measured only for now orders. Scheduled orders
                        // report "0" and the inactive order type reports an empty string, e.g. a
                        // scheduled pickup sends carryout "0" and delivery "".
                        val isNow = analyticsOrderRepository.orderTime == OrderTime.NOW
                        val carryoutPromiseMinutes = if (analyticsOrderRepository.isPickup()) {
                            if (isNow) {
                                DateTimeUtil.minutesUntil(analytics.cart.carryoutPromise?.promisedStartDateTime).toStringOrEmpty()
                            } else {
                                "0"
                            }
                        } else {
                            ""
                        }
                        val deliveryPromiseMinutes = if (analyticsOrderRepository.isDelivery()) {
                            if (isNow) {
                                DateTimeUtil.minutesUntil(analytics.cart.deliveryPromise?.promisedStartDateTime).toStringOrEmpty()
                            } else {
                                "0"
                            }
                        } else {
                            ""
                        }
                        // Params are filled in place and converted to a bundle, and the value
                        // returned by logEvent becomes the helper's eventParams for later events.
                        val params = analytics.eventParams
                        val analyticsStore = analytics.store
                        params.setCloudStore(analyticsStore.isCloudStore())
                        params.setStoreNumber(analyticsStore.locationNumber.toString())
                        params.isNowOrder = isNow.toString()
                        params.carryoutPromiseMinutes = carryoutPromiseMinutes
                        params.deliveryPromiseMinutes = deliveryPromiseMinutes
                        val bundle = params.toBundle()
                        analytics.eventParams = analytics.tracker.logEvent(eventName, bundle)
                        Cart.deliveryPromise?.promisedEndDateTime.toStringOrEmpty()

                        ApiResource.success(response)
                    } else {
                        val responseStatus = response.responseStatus
                        cartTotalPricesAnalytics.reportFailure(serviceResult = responseStatus)
                        ApiResource.error(responseStatus = response.responseStatus)
                    }
                } else {
                    // No result is assigned here, so the caller gets null rather than an error
                    // resource.
                    cartTotalPricesAnalytics.reportFailure(androidErrorCode = "API timed out or response was null")
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation propagates instead of being
            // swallowed by the generic catch below.
            throw e
        } catch (e: Exception) {
            // Reports the exception message, which may be null. result is assigned only as the
            // last step of a completed response branch, so it is still null here and the caller
            // receives null.
            cartTotalPricesAnalytics.reportFailure(androidErrorCode = e.message)
        }
        return result
    }

}

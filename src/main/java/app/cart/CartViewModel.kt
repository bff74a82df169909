/*
 * Backs the cart screen by pricing the cart, offering an upsell, routing checkout by account state
 * and applying row edits to the shared CartState. A checkout first handles the upsell reply in
 * handleUpsellResponse, unless CartState.isUpsellShown is set. It then reaches
 * fetchCartTotalPrices, which either posts delivery minimum or small-order messages or calls the
 * price use case. A successful price reply goes to handleCartTotalResponse, which may send an
 * analytics event and then emits a CartEvent for sign-in, address, a customer lookup or account.
 * Row actions change CartState, post an AdapterEvent with the row position and refresh the
 * subtotal and checkout flag.
 */
package app.cart

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.AccountRepository
import app.account.RequestFactory
import app.base.DataLoadViewModel
import app.cart2.CartPriceUseCase
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.favoritemenu.FavoriteMenuItemsUseCase
import app.order.OrderRepository
import app.remoteconfig.RemoteConfigHelper
import app.ui.helpers.toStringOrEmpty
import analytics.CartItemIdSelector
import analytics.CartItemNameSelector
import analytics.CartItemQuantitySelector
import analytics.CartPriceSummary
import analytics.GlobalState
import analytics.KochavaAnalytics
import com.kochava.base.Tracker
import com.alvolio.R
import com.alvolio.cart.CartItem
import com.alvolio.data.Store
import com.alvolio.storemenu.upsell.UpsellItemResponse
import com.alvolio.util.AccountManager
import com.alvolio.util.CartCacheHelper
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.CurrencyUtil
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.ApiResource
import com.alvolio.webservice.ApiResource.ApiStatus
import com.alvolio.webservice.ResponseStatus
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.MenuItem
import storemenu.repository.StoreMenuRepository
import timber.log.Timber

class CartViewModel(
    private val cart: CartState,
    val store: Store,
    val remoteConfigHelper: RemoteConfigHelper,
    private val cartUtil: CartCacheHelper,
    val cartAnalytics: CartAnalytics,
    val resourceUtil: ResourceUtil,
    private val accountUtil: AccountManager,
    private val cartPriceUseCase: CartPriceUseCase,
    val storeMenuRepository: StoreMenuRepository,
    private val orderRepository: OrderRepository,
    val accountRepository: AccountRepository,
    private val accountRequestHelper: RequestFactory,
    private val kochavaTrackerWrapper: KochavaAnalytics,
    val favoriteMenuItemsUseCase: FavoriteMenuItemsUseCase,
    val deviceHelper: DeviceInfoProvider,
    dispatcherProvider: CoroutinesDispatcherProvider
) : DataLoadViewModel(dispatcherProvider, deviceHelper, remoteConfigHelper), CartItemActions {

    /**
     * Each pair keeps the mutable holder private and exposes it read-only. ConsumableEvent
     * wrappers carry one-shot signals, so each one is acted on once rather than again after the
     * observer re-subscribes.
     */
    private val _deliveryText = MutableLiveData<String>()
    val deliveryText: LiveData<String> = _deliveryText
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    private val _loadingEvent = MutableLiveData<ConsumableEvent<Boolean?>?>()
    val loadingEvent: LiveData<ConsumableEvent<Boolean?>?> = _loadingEvent
    internal val _viewState = MutableLiveData<ConsumableEvent<CartEvent>>()
    val viewState: LiveData<ConsumableEvent<CartEvent>> = _viewState
    private val _dialogEvent = MutableLiveData<ConsumableEvent<AdapterEvent>>()
    val dialogEvent: LiveData<ConsumableEvent<AdapterEvent>> = _dialogEvent
    private val _enabled = MutableLiveData<ConsumableEvent<Boolean>?>()
    val enabled: LiveData<ConsumableEvent<Boolean>?> = _enabled
    private val _errorMessage = MutableLiveData<ConsumableEvent<String>?>()
    val errorMessage: LiveData<ConsumableEvent<String>?> = _errorMessage
    private val _smallOrderMessage = MutableLiveData<ConsumableEvent<String>?>()
    val smallOrderMessage: LiveData<ConsumableEvent<String>?> = _smallOrderMessage
    private val _alertMessage = MutableLiveData<ConsumableEvent<String>?>()
    val alertMessage: LiveData<ConsumableEvent<String>?> = _alertMessage

    /**
     * Set by handleUpsellResponse when the upsell code matches a known menu item, and null
     * otherwise.
     */
    var upsellItem: MenuItem? = null

    val recentMenuItems: HashSet<MenuItem> = HashSet()
    /**
     * When true, fetchCartTotalPrices calls the price use case even if a delivery message would
     * otherwise be shown. It also copies this flag into CartState.isUpsellShown.
     */
    var needsRefresh = false

    /**
     * Read from accountUtil on each access, so it reflects the current login.
     */
    val account: Account?
        get() = accountUtil.account

    fun fetchCartTotalPrices() {
        val allowZeroDeliveryFee = remoteConfigHelper.firebaseRemoteConfig.getBoolean("allow_zero_delivery_fee")
        // Because this also requires isMinimumDeliveryTotal(), it can only be true when that call
        // is already true.
        val isMinThresholdDeliveryTotal = allowZeroDeliveryFee
            && GlobalState.currentStore.hasNoDeliveryFee()
            && (orderRepository.deliveryFees?.minDeliveryThreshold ?: 0.0) > 0.0
            && isMinimumDeliveryTotal()
        // Example: with a threshold of 15.0, a total of 10.0 and delivery,
        // isMinimumDeliveryTotal() is true. That makes validOrderAmount true, so no price call
        // happens unless needsRefresh is set.
        val validOrderAmount = isMinThresholdDeliveryTotal || isMinimumDeliveryTotal() || isSmallOrderFeeApplicable()
        // The price call happens for an order that is not below the delivery minimum and has no
        // small-order fee, or whenever a refresh is forced.
        val showCartPriceUseCase = !validOrderAmount || needsRefresh
        if (showCartPriceUseCase) {
            // checkout reads this flag. After a forced refresh, the next checkout goes straight to
            // pricing; otherwise the upsell step runs again.
            CartState.isUpsellShown = needsRefresh
            launchDataLoad {
                // Exceptions from the price call are caught and logged, and the generic
                // processing error is posted.
                try {
                    handleCartTotalResponse(cartPriceUseCase.getCartTotalPrices())
                } catch (e: Exception) {
                    Timber.w(e)
                    _alertMessage.value = ConsumableEvent(
                        resourceUtil.getContextString(R.string.error_processing_request_android)
                    )
                }
            }
        } else {
            // This branch only posts a message, and it picks the message by the same zero-fee flag
            // and the store's fee setting.
            val allowZeroDeliveryFee = remoteConfigHelper.firebaseRemoteConfig.getBoolean("allow_zero_delivery_fee")
            if (allowZeroDeliveryFee && GlobalState.currentStore.hasNoDeliveryFee()) {
                // Example: with a threshold of 15.0 and a total of 12.0, the minimum-delivery
                // warning shows 15.0 formatted as currency. When the fees are null the threshold
                // is 0.0, so nothing is posted.
                if (CartState.getTotalPriceAmount()
                    < (orderRepository.deliveryFees?.minDeliveryThreshold ?: 0.0)
                ) {
                    _errorMessage.value = ConsumableEvent(
                        resourceUtil.getFormattedString(
                            R.string.chkout_warning_minimum_delivery_order_android,
                            CurrencyUtil.formatAmount(orderRepository.deliveryFees?.minDeliveryThreshold ?: 0.0)
                        )
                    )
                }
            } else {
                if (isMinimumDeliveryTotal()) {
                    _errorMessage.value = ConsumableEvent(
                        resourceUtil.getFormattedString(
                            R.string.chkout_dlv_minimum_order_text_android,
                            CurrencyUtil.formatAmount(orderRepository.deliveryFees?.minDeliveryThreshold ?: 0.0)
                        )
                    )
                }
                else {
                    // Reached only when the total is not under the delivery minimum. The message
                    // shows the cutoff and the fee, both formatted, with 0.0 used where the fees
                    // are missing.
                    if (isSmallOrderFeeApplicable()) {
                        _smallOrderMessage.value = ConsumableEvent(
                            resourceUtil.getFormattedString(
                                R.string.chkout_dlv_small_order_fee_text_android,
                                CurrencyUtil.formatAmount(
                                    orderRepository.deliveryFees?.smallOrderFeeCutoff ?: 0.0
                                ),
                                CurrencyUtil.formatAmount(
                                    orderRepository.deliveryFees?.smallOrderFee ?: 0.0
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    @VisibleForTesting
    fun handleCartTotalResponse(cartPrices: ApiResource<out Any?>?) {
        // A null argument has a null status and falls to the generic processing error in the else
        // branch.
        when (cartPrices?.apiStatus) {
            ApiStatus.SUCCESS -> {
                // Analytics run only when the wrapper reports it is enabled. They do not change
                // the routing that follows.
                if (kochavaTrackerWrapper.isKochavaEnabled) {
                    val summary = CartPriceSummary()
                    kochavaTrackerWrapper.orderAnalyticsModel = summary
                    // Maps the numeric order mode to the reported pickup type
                    summary.couponCode = when (CartState.orderMode) {
                        2 -> "drive-thru"
                        3 -> "dine-in"
                        4 -> "delivery"
                        5 -> "curb-side"
                        else -> "pickup"
                    }
                    summary.storeId =
                        kochavaTrackerWrapper.store.locationNumber.toString()
                    summary.items.clear()
                    summary.items.addAll(CartState.promoItems)
                    val currencyCode = CurrencyUtil.getCurrencyUnit().getCode()
                    summary.totalAmount = CartState.cashAmount
                    // Builds the event from the promo items. For items with quantities 2 and 1,
                    // "quantity" is "2|1" and "quantity_sum" is 3.0. The event name is the
                    // pipe-joined item IDs.
                    Tracker.sendEvent(
                        Tracker.Event(4)
                            .setCurrency(currencyCode)
                            .setName(
                                summary.items.joinToString("|", transform = CartItemIdSelector)
                            )
                            .addCustom(
                                "quantity",
                                summary.items.joinToString("|", transform = CartItemQuantitySelector)
                            )
                            .addCustom(
                                "quantity_sum",
                                summary.items.sumOf { it.quantity }.toDouble())
                            .addCustom("item_price", summary.getItemPrices())
                            .addCustom("sum", summary.totalAmount)
                            .addCustom("pickup_type", summary.couponCode ?: "")
                            .addCustom("store_number", summary.storeId)
                    )
                    Timber.tag("Kochava")
                        .d(
                            "sendCheckoutStartEventForCartItem called for %s ",
                            summary.items.joinToString("|", transform = CartItemNameSelector)
                        )
                }
                // The checks run in order: not logged in leads to SignInRequired, an incomplete
                // profile to AddressRequired, and a required verification on an inactive account
                // to a customer lookup. Only when all of these pass is AccountRequired emitted.
                if (accountUtil.isLoggedIn) {
                    if (accountUtil.isProfileIncomplete) {
                        _viewState.value = ConsumableEvent(CartEvent.AddressRequired)
                        return
                    }
                    if (remoteConfigHelper.isAccountVerificationRequired()
                        && !accountUtil.isActive
                    ) {
                        // Uses the account's email, or an empty string when there is no account or
                        // email. The lookup then runs in launchDataLoad, and no view state is
                        // emitted here.
                        val requestBody = accountRequestHelper.createRequest(
                            accountUtil.account?.emailAddress.toStringOrEmpty()
                        )
                        launchDataLoad { fetchCustomerInfo(requestBody) }
                        return
                    }
                    _viewState.value = ConsumableEvent(CartEvent.AccountRequired)
                } else {
                    _viewState.value = ConsumableEvent(CartEvent.SignInRequired)
                    return
                }
            }
            // The display text comes from the response status carried with the error.
            ApiStatus.ERROR -> _alertMessage.value =
                ConsumableEvent((cartPrices?.lceResponseStatus as ResponseStatus).statusDisplay)
            else -> _alertMessage.value = ConsumableEvent(
                resourceUtil.getContextString(R.string.error_processing_request_android)
            )
        }
    }

    fun handleUpsellResponse(upsellResponse: UpsellItemResponse) {
        // This is true when the code is null or empty. In that case the totals are fetched and the
        // success is logged with the literal text "null".
        val hasRefMenuItemCode = upsellResponse.menuItemCode.isNullOrEmpty()
        if (hasRefMenuItemCode) {
            fetchCartTotalPrices()
            cartAnalytics.logUpsellSuccess("null")
            return
        }
        val menuItemCode = upsellResponse.menuItemCode
        cartAnalytics.logUpsellSuccess(menuItemCode)
        val upsellItemUrl = upsellResponse.imageUrl
        val menuItemMap = orderRepository.menuItemsByCode
        // Cleared first so that an earlier offer cannot remain when the new code does not match.
        upsellItem = null
        if (menuItemMap != null && menuItemMap.containsKey(menuItemCode)) {
            val item = menuItemMap.getValue(menuItemCode)
            // The item taken from the repository's map is given the upsell image URL before it is
            // offered.
            item.upsellImageUrl = upsellItemUrl
            upsellItem = item
        }
        // A miss leaves upsellItem null, so totals are fetched instead.
        if (upsellItem == null) {
            fetchCartTotalPrices()
            return
        }
        // Emitted only after upsellItem holds a matched item, so the observer can read it.
        _viewState.value = ConsumableEvent(CartEvent.UpsellOffered)
    }

    fun isSmallOrderFeeApplicable(): Boolean {
        val storeDeliveryFees = orderRepository.deliveryFees
        // Requires fees to be present, a fee above zero, a total under the cutoff, and delivery.
        // Example: a fee of 2.99, a cutoff of 20.0 and a total of 12.0 on delivery gives true.
        return storeDeliveryFees != null && storeDeliveryFees.smallOrderFee > 0 && (CartState.getTotalPriceAmount() < storeDeliveryFees.smallOrderFeeCutoff
                && orderRepository.isDelivery())
    }

    fun isMinimumDeliveryTotal(): Boolean {
        // When the fees are null the threshold is 0.0, so a total of zero or more is never below
        // it and the result is false.
        return CartState.getTotalPriceAmount() < (orderRepository.deliveryFees?.minDeliveryThreshold
            ?: 0.0) && orderRepository.isDelivery()
    }

    @VisibleForTesting
    fun logUpsellFailure(upsellItemResponse: UpsellItemResponse) {
        // A 2xx status is logged as a success with an empty item code.
        if (upsellItemResponse.responseStatus.statusCode in 200..299) {
            cartAnalytics.logUpsellSuccess("")
        } else {
            val responseStatus = upsellItemResponse.responseStatus
            // The status code, display text and message code are put on the event builder before
            // the failure is logged.
            cartAnalytics.eventBuilder.apiErrorCode = responseStatus.statusCode.toString()
            cartAnalytics.eventBuilder.setApiStatusDisplay(responseStatus.statusDisplay)
            cartAnalytics.eventBuilder.apiMessageCode = responseStatus.messageCode
            cartAnalytics.logUpsellFailure()
        }
    }

    /**
     * Initialised from CartState when the view model is created. Afterwards only updateTotals
     * changes it.
     */
    private val _checkoutEnabled = MutableLiveData(CartState.itemCount > 0)
    val checkoutEnabled: LiveData<Boolean> = _checkoutEnabled
    private val _subtotal = MutableLiveData(CartState.getTotalPriceText())
    val subtotal: LiveData<String> = _subtotal
    val addMoreItemsEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    /**
     * The checkout button: the upsell is offered once per cart visit, then the cart is priced and
     * handleCartTotalResponse routes on the account state.
     */
    suspend fun checkout() {
        if (CartState.isUpsellShown) fetchCartTotalPrices() else fetchUpSellItem()
    }

    /** Shows the cart's current subtotal and enables checkout while it holds items. */
    fun updateTotals() {
        _subtotal.value = CartState.getTotalPriceText()
        _checkoutEnabled.value = CartState.itemCount > 0
    }

    override fun onRemoveItem(location: Int, cartItem: CartItem) {
        // Setting the quantity to 0 comes before taking the item out of the cart list.
        CartState.setItemQuantity(0, cartItem)
        CartState.cartItems.remove(cartItem)
        _dialogEvent.value = ConsumableEvent(AdapterEvent.ItemRemoved(location))
        updateTotals()
    }

    override fun onQuantityChanged(cartItem: CartItem, quantity: Int, menuPosition: Int) {
        // A quantity of 0 is handled as a removal, and menuPosition is used as the row location.
        if (quantity == 0) {
            onRemoveItem(menuPosition, cartItem)
            return
        }
        CartState.setItemQuantity(quantity, cartItem)
        _dialogEvent.value = ConsumableEvent(AdapterEvent.ItemChanged(menuPosition))
        updateTotals()
    }

    override fun onItemFavorited(location: Int, cartItem: CartItem) {
        // The favorite flag changes locally and the row is redrawn before the server add starts
        // through launchDataLoad.
        CartState.setFavorite(cartItem.menuItem)
        _dialogEvent.value = ConsumableEvent(AdapterEvent.ItemChanged(location))
        launchDataLoad { FavoriteMenuItemAdder(this, cartItem.menuItem).addFavoriteMenuItem() }
    }

    override fun onItemUnfavorited(location: Int, cartItem: CartItem) {
        // This mirrors onItemFavorited, except that the removal is handed to launchDataLoad as a
        // continuation object.
        CartState.clearFavorite(cartItem.menuItem)
        _dialogEvent.value = ConsumableEvent(AdapterEvent.ItemChanged(location))
        launchDataLoad(RemoveFavoriteMenuItemContinuation(this, cartItem.menuItem))
    }
}

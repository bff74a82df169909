/*
 * Holds the store menu's cart and turns user actions into LiveData that the fragment observes.
 * Cart changes are published again through cartLiveData. One-shot loading, message and navigation
 * signals are wrapped in ConsumableEvent. Adding an item either updates the cart right away or,
 * for a custom item not already in the cart, hands the work to a data-load job. EventBus
 * subscribers turn missing-item and unavailable-favorite events into message events. A companion
 * helper merges path menu types into a current list.
 */
package app.storemenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cart.CartAnalytics
import app.cart.CartState
import app.config.ErrorLogger
import app.config.LogHolder
import app.config.PhoneNumberFilter
import app.config.SpannableFormatter
import app.country.CountryConfig
import app.customization.CustomizationManager
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.device.PromoCodeManager
import app.events.FavoriteOrderUnavailableEvent
import app.events.MissingItemsEvent
import app.allevex.AlleVexUseCase
import app.menu.StoreMenuAnalytics
import storemenu.repository.CouponRepository
import storemenu.repository.StoreMenuRepository
import app.order.OrderRepository
import app.order.OrderType
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import app.ui.helpers.loadCartState
import com.alvolio.R
import com.alvolio.data.Store
import com.alvolio.util.AccountManager
import com.alvolio.util.CartCacheHelper
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.MenuItemTextFormatter
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.MenuItem
import com.alvolio.webservice.json.MenuType
import com.alvolio.webservice.json.isCustomItem
import analytics.KochavaAnalytics
import custom.menu.CustomMenuUseCase
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OnlineStoreMenuViewModel(
    val cart: CartState,
    store: Store,
    firebaseRemoteConfigHelper: RemoteConfigHelper,
    orderRepository: OrderRepository,
    val menuUtil: MenuItemTextFormatter,
    val cartUtil: CartCacheHelper,
    val resourceUtil: ResourceUtil,
    val customizationHelper: CustomizationManager,
    val cartAnalytics: CartAnalytics,
    val countryConfig: CountryConfig,
    accountUtil: AccountManager,
    val customMenuUseCase: CustomMenuUseCase,
    val sharedPreferencesHelper: PreferenceStore,
    val kochavaTrackerWrapper: KochavaAnalytics,
    storeMenuAnalytics: StoreMenuAnalytics,
    val promoCodeRetainerHelper: PromoCodeManager,
    alleVexUseCase: AlleVexUseCase,
    val stringUtilWrapper: SpannableFormatter,
    val eventBus: LogHolder,
    storeMenuHelper: CouponRepository,
    phoneNumberUtilWrapper: PhoneNumberFilter,
    crashlyticsWrapper: ErrorLogger,
    storeMenuRepository: StoreMenuRepository,
    deviceHelper: DeviceInfoProvider,
    dispatcherProvider: CoroutinesDispatcherProvider,
) : StoreMenuViewModel(
    store = store,
    accountUtil = accountUtil,
    storeMenuRepository = storeMenuRepository,
    orderRepository = orderRepository,
    phoneNumberUtilWrapper = phoneNumberUtilWrapper,
    storeMenuAnalytics = storeMenuAnalytics,
    crashlyticsWrapper = crashlyticsWrapper,
    firebaseRemoteConfigHelper = firebaseRemoteConfigHelper,
    alleVexUseCase = alleVexUseCase,
    storeMenuHelper = storeMenuHelper,
    deviceHelper = deviceHelper,
    dispatcherProvider = dispatcherProvider,
) {
    var pendingLoads = 0
    // Public and mutable so observers such as CartRefreshObserver can re-emit the cart. Every
    // assignment in this class sets the same CartState instance, so observers read its current
    // contents.
    val cartLiveData = MutableLiveData<CartState>()
    val cartData : LiveData<CartState> get() = cartLiveData

    // Set only by addMenuItemToCart, and only to true, when the added item is animated and an
    // animation file exists.
    private val _loadingEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val loading: LiveData<ConsumableEvent<Boolean>> get() = _loadingEvent

    // A true value has the menu publish the cart again (CartRefreshObserver).
    val progressEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val progress: LiveData<ConsumableEvent<Boolean>> get() = progressEvent

    private val _messageEvent = MutableLiveData<ConsumableEvent<String>>()
    val message: LiveData<ConsumableEvent<String>> get() = _messageEvent

    // With @JvmField, Java callers read and set this field directly, with no getter. Unlike the
    // other underscore-prefixed fields, it is public.
    @JvmField
    val _navigationEvent = MutableLiveData<ConsumableEvent<StoreMenuDestination>>()
    val navigation: LiveData<ConsumableEvent<StoreMenuDestination>> get() = _navigationEvent

    /**
     * Navigates to the custom pizza builder, or to its UI picker when that is enabled
     * and no view has been selected yet.
     *
     * @param menuItemCode the code of the menu item associated with this CPB
     */
    fun openNortaVoBuilder(menuItemCode: String) {
        kochavaTrackerWrapper.sendButtonClick("Create Your Own Pizza")
        // The tap is logged under a delivery name when the order type is delivery. Otherwise it is
        // logged under the pickup name.
        val isDelivery = storeMenuAnalytics.orderTypeHelper.isDelivery()
        val firebaseAnalytics = storeMenuAnalytics.firebaseAnalytics
        if (isDelivery) {
            firebaseAnalytics.logEvent("tap_MENU_DL_CPB")
        } else {
            firebaseAnalytics.logEvent("tap_MENU_PU_CPB")
        }
        // The picker is chosen only when the remote flag is on and selectedViewId reads 0, which
        // is also the default when the key is missing. For example, flag on with selectedViewId 3
        // goes straight to NortaVoBuilder.
        val showPickerScreen = firebaseRemoteConfigHelper.isDragDropCpbEnabled() &&
                sharedPreferencesHelper.readInt("selectedViewId", 0) == 0
        _navigationEvent.value = if (showPickerScreen) {
            ConsumableEvent(StoreMenuDestination.NortaVoBuilderUiPicker(menuItemCode))
        } else {
            ConsumableEvent(StoreMenuDestination.NortaVoBuilder(menuItemCode))
        }
    }

    fun addMenuItemToCart(menuItem: MenuItem) {
        if (menuItem.isCustomItem()) {
            // A custom item is added directly when a cart item has the same favoriteId. Otherwise
            // the cart is left unchanged here, and the price job gets this view model to continue
            // the work.
            if (cart.cartItems.any { it.menuItem.favoriteId == menuItem.favoriteId }) {
                cart.addItem(menuItem, menuItem.customTicketId)
                cartLiveData.value = cart
            } else {
                launchDataLoad(
                    CustomMenuItemPriceJob(menuItem, this)::run,
                )
            }
        } else {
            cart.addItem(menuItem, menuItem.customTicketId)
            cartLiveData.value = cart
        }

        // This check runs for every branch above, so the loading event can fire while the price
        // job is still pending.
        if (customizationHelper.isMenuItemAnimated(menuItem.menuItemCode) &&
            customizationHelper.getMenuItemAnimationFile() != null
        ) {
            _loadingEvent.value = ConsumableEvent(
                content = true,
            )
        }

        // Logged on every call, including custom items whose addition was handed to the job.
        cartAnalytics.logAddToCart(menuItem, "Store Menu", countryConfig.currencyCode)
    }
    /** Restores the cached cart if the current cart is empty. */
    fun restoreCartFromCache() {
        // The early return keeps a non-empty cart from being overwritten by the cache.
        if (cart.cartItems.isNotEmpty()) {
            return
        }
        // Both the cache key and a non-null cachedCart are needed. If either is missing, nothing
        // changes and no cart event is emitted.
        if (cartUtil.cacheStore.contains("cartCache")) {
            cartUtil.cachedCart?.let { cachedCart ->
                cart.loadCartState(cachedCart)
                // 4 is the delivery service method
                if (cachedCart.serviceMethod == 4) {
                    // Only delivery changes the order type. Any other service method leaves
                    // orderType as it was.
                    orderRepository.orderType = OrderType.DELIVERY
                }
                cartLiveData.value = cart
            }
        }
    }

    // The main thread mode is needed because LiveData.value may only be set on the main thread.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowMissingItemsEvent(event: MissingItemsEvent) {
        _messageEvent.value = ConsumableEvent(
            content = resourceUtil.getContextString(R.string.deeplink_missing_items),
        )
    }

    // This overload shares its name with the handler above. EventBus routes each event by
    // parameter type, so the right handler still runs. The message here is a fixed string rather
    // than a resource.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowMissingItemsEvent(event: FavoriteOrderUnavailableEvent) {
        _messageEvent.value = ConsumableEvent(
            content = "None of the items in your favorite order are available at this store.",
        )
    }

    companion object {
        // The first path menu type whose item type is not among currentMenuTypes
        // is added at position 0 of currentMenuTypes
        fun addFirstUniqueMenuType(
            pathMenuTypeItems: List<MenuType>?,
            currentMenuTypes: ArrayList<MenuType>,
        ) {
            // Path menu types whose item type matches one of the current menu types are skipped
            val uniquePathMenuTypes: ArrayList<MenuType>? =
                pathMenuTypeItems?.filterTo(arrayListOf()) { path ->
                    currentMenuTypes.none { item ->
                        item.itemType == path.itemType
                    }
                }
            // Only the first unique entry is inserted. For example, current [A] with path [A, B,
            // C] filters to [B, C], so current becomes [B, A]. A null path list, or one whose
            // entries all match, leaves current unchanged.
            if (!uniquePathMenuTypes.isNullOrEmpty()) {
                currentMenuTypes.add(
                    0,
                    uniquePathMenuTypes.first(),
                )
            }
        }
    }
}

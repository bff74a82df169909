/*
 * Holds the state of the menu item details screen: the base item, the chosen flavor, the quantity
 * and several flags, plus LiveData streams for loading, visibility, enabled state, favorite state
 * and the selected item. Flavor variants come from the order repository, keyed by the item's id
 * and type, and a published flavor takes the base item's place for the price text. Toggling a
 * favorite launches an add or remove coroutine through launchDataLoad and updates the favorite
 * stream at once, without waiting for the coroutine. menuItem must be assigned before any member
 * that reads it is used.
 */
package app.menu.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import app.cart.CartState
import com.alvolio.util.AccountManager
import com.alvolio.util.MenuItemTextFormatter
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.MenuItem
import app.config.SpannableFormatter
import app.customization.CustomizationManager
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.factory.LocaleManager
import app.favoritemenu.FavoriteMenuItemsUseCase
import app.ui.helpers.orZeroDouble
import app.order.OrderRepository
import app.remoteconfig.RemoteConfigHelper
import java.text.NumberFormat

/**
 * View Model for displaying MenuItem details.
 */
@Suppress("LongParameterList")
class MenuItemDetailsViewModel(
    private val menuUtil: MenuItemTextFormatter,
    private val cart: CartState,
    val resourceUtil: ResourceUtil,
    private val localeManager: LocaleManager,
    val accountUtil: AccountManager,
    private val orderRepository: OrderRepository,
    val customizationHelper: CustomizationManager,
    private val stringUtilWrapper: SpannableFormatter,
    val favoriteMenuItemsUseCase: FavoriteMenuItemsUseCase,
    val menuItemDetailsAnalytics: AnalyticsHolder,
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    dispatcherProvider: CoroutinesDispatcherProvider,
    deviceHelper: DeviceInfoProvider,
) : DataLoadViewModel(dispatcherProvider, deviceHelper, firebaseRemoteConfigHelper) {
    /**
     * Exposed read-only as loading and writable as mutableLoading.
     */
    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> get() = loadingLiveData

    /**
     * Unlike loading, this backing field is public and mutable, so outside code can set visibility
     * directly.
     */
    val visibleLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val visible: LiveData<Boolean> get() = visibleLiveData

    private val enabledLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val enabled: LiveData<Boolean> get() = enabledLiveData

    private val favoriteLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val favorite: LiveData<Boolean> get() = favoriteLiveData

    /**
     * Written by FlavorCheckedListener and read through selectedItem by getCurrentMenuItem.
     */
    val selectedItemLiveData: MutableLiveData<MenuItem?> = MutableLiveData()
    val selectedItem: LiveData<MenuItem?> get() = selectedItemLiveData

    val visitedItems: HashSet<MenuItem> = HashSet()

    /** The details screen's names for the analytics holder and the order repository. */
    val analyticsUtil: AnalyticsHolder get() = menuItemDetailsAnalytics
    val order: OrderRepository get() = orderRepository
    /**
     * lateinit: flavorMenuItems, hasFlavorMenuItems, getCurrentMenuItem and getPriceText all read
     * it and throw UninitializedPropertyAccessException if it is not yet assigned.
     */
    lateinit var menuItem: MenuItem

    var quantity: Int = 1
    var hasChangedQuantity: Boolean = false
    /**
     * Set to true by FlavorCheckedListener whenever a flavor radio button is checked.
     */
    var flavorSelected: Boolean = false
    var isInitial: Boolean = true

    /**
     * getValue throws NoSuchElementException when the map exists but lacks this item's key, so
     * hasFlavorMenuItems should hold first; a null map or a null flavor list gives null.
     */
    val flavorMenuItems: List<MenuItem>?
        get() = orderRepository.flavorMenuItemsByKey?.getValue(Pair(menuItem.itemId, menuItem.itemType))?.flavorMenuItems?.toList()

    /**
     * Returns the published flavor only when the repository has flavors for this item and a
     * selection exists; otherwise it returns the base item, so a leftover selection is ignored
     * once the flavors are gone.
     */
    fun getCurrentMenuItem(): MenuItem? {
        return if (hasFlavorMenuItems() && selectedItem.value != null) selectedItem.value else menuItem
    }

    fun hasFlavorMenuItems(): Boolean {
        return orderRepository.flavorMenuItemsByKey?.containsKey(Pair(menuItem.itemId, menuItem.itemType)) == true
    }

    /**
     * Builds the price label from the current item: empty unless the price after orZeroDouble is
     * above zero; otherwise the price formatted as currency in the locale manager's locale,
     * followed by " | " and the description when that is non-empty. Example: price 4.5 in a US
     * locale with description D gives "$4.50 | D".
     */
    fun getPriceText(): String {
        var priceText = ""
        getCurrentMenuItem()?.let { menuItem ->
            val itemPrice: Double? = menuItem.price
            if (itemPrice.orZeroDouble() > 0) {
                val currency: String = NumberFormat.getCurrencyInstance(localeManager.locale).format(itemPrice)
                // buildItemDescription runs twice with the same arguments, once to test for
                // emptiness and once to build the text.
                priceText =
                    if (menuUtil.buildItemDescription(menuItem, menuUtil.displaySettings.showCaloriesOnItem).isNotEmpty()) {
                        "$currency | ${menuUtil.buildItemDescription(menuItem, menuUtil.displaySettings.showCaloriesOnItem)}"
                    } else {
                        currency
                    }
            }
        }
        return priceText
    }

    /**
     * The coroutine is chosen from the item's own isFavorite flag rather than the favorite stream,
     * and the stream is flipped right away regardless of the coroutine's outcome.
     */
    fun toggleFavorite(itemToAdd: MenuItem) {
        if (itemToAdd.isFavorite) {
            launchDataLoad(RemoveFavoriteItemCoroutine(this, itemToAdd)::invoke)
            favoriteLiveData.value = false
        } else {
            launchDataLoad(AddFavoriteItemCoroutine(this, itemToAdd)::invoke)
            favoriteLiveData.value = true
        }
    }

    /** The item details binding's name for the loading flag. */
    val mutableLoading get() = loadingLiveData
}

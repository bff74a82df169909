/*
 * Loads a store's menu when created and reshapes the response before observers see it.
 * processMenuResponse builds a mutable list of menu types. When ordering is unavailable, it strips
 * the ordering-related types. Otherwise it marks favorites, gives lookup tables to the order
 * repository, moves the STB type into the favorites slot, and replaces configured flavor items
 * with one synthetic parent per group. callStore and trackItemDescription log events through
 * storeMenuAnalytics' shared params object and reset it afterwards.
 */
package app.storemenu

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import com.alvolio.allevex.FavoriteOrder
import com.alvolio.data.Store
import com.alvolio.storemenu.common.FlavorMenuItems
import com.alvolio.storemenu.common.StoreMenuResponse
import com.alvolio.util.AccountManager
import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.json.MenuItem
import com.alvolio.webservice.json.MenuType
import app.base.DataLoadViewModel
import app.delivery.CoroutinesDispatcherProvider
import app.config.ErrorLogger
import app.config.PhoneNumberFilter
import app.device.DeviceInfoProvider
import app.allevex.AlleVexUseCase
import app.order.OrderRepository
import app.remoteconfig.RemoteConfigHelper
import analytics.OrderAnalyticsParams
import timber.log.Timber
import storemenu.repository.CouponRepository
import app.menu.StoreMenuAnalytics
import storemenu.repository.StoreMenuRepository
import java.util.ArrayList

open class StoreMenuViewModel(
    val store: Store,
    val accountUtil: AccountManager,
    val storeMenuRepository: StoreMenuRepository,
    val orderRepository: OrderRepository,
    val phoneNumberUtilWrapper: PhoneNumberFilter,
    val storeMenuAnalytics: StoreMenuAnalytics,
    val crashlyticsWrapper: ErrorLogger,
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    val alleVexUseCase: AlleVexUseCase,
    storeMenuHelper: CouponRepository,
    deviceHelper: DeviceInfoProvider,
    dispatcherProvider: CoroutinesDispatcherProvider
) : DataLoadViewModel(dispatcherProvider, deviceHelper, firebaseRemoteConfigHelper) {
    /**
     * Working copy that processMenuResponse rebuilds and reorders in place before publishing.
     */
    var menuTypes: ArrayList<MenuType>? = null
    val menuTypesLiveData = MutableLiveData<List<MenuType>>()
    /**
     * The same object as menuTypesLiveData, not a separate read-only view.
     */
    val menuTypesData = menuTypesLiveData
    val menuTypesRequestState = MutableLiveData<ConsumableEvent<Boolean>>()
    val menuTypesRequestStateData = menuTypesRequestState
    val menuItemFlavorsList = ArrayList<FavoriteOrder>()

    init {
        // The flag and the cloud-store check are read from storeMenuHelper and its store, not from
        // this class's store. Either branch loads the menu. Only the non-cloud branch may also
        // fetch AlleVex, for a logged-in non-guest user, at a store that takes orders, with
        // AlleVex enabled.
        if (storeMenuHelper.remoteConfigHelper.firebaseRemoteConfig.getBoolean("enable_cloud_menu") && storeMenuHelper.store.isCloudStore()) {
            Timber.tag("MenuRedesign").d("Getting Cloud Store Menu")
            launchDataLoad { getStoreMenu() }
        } else {
            Timber.tag("MenuRedesign").d("Getting Normal Store Menu")
            launchDataLoad { getStoreMenu() }
            if (accountUtil.isLoggedIn() && !accountUtil.isGuest() && !store.isOrderingUnavailable() && firebaseRemoteConfigHelper.isAlleVexEnabled())
                launchDataLoad { fetchAlleVex() }
        }
    }

    /**
     * The return inside forEachIndexed leaves the function, giving the first FAV index; with no
     * FAV it is -1, and with no menu types yet it is 0. For example, [STB, FAV, X] gives 1.
     */
    fun getFavoriteMenuTypeIndex(): Int {
        return menuTypes?.let {
            it.forEachIndexed { index, menuType ->
                if (menuType.itemType == "FAV") {
                    return index
                }
            }
            -1
        } ?: 0
    }

    fun callStore() {
        val analytics = storeMenuAnalytics
        val params = analytics.params
        val analyticsStore = analytics.store
        // The store fields come from the analytics object's own store.
        params.setStoreNum(analyticsStore.locationNumber.toString())
        params.storeStatus = analyticsStore.onlineOrderingStatus.toString()
        params.setIsCloudStore(analyticsStore.isCloudStore())
        val bundle = params.toBundle()
        analytics.analyticsLogger.logEvent("tap_OFFMNU_CallStore", bundle)
        // Fresh params keep this event's store fields out of the next logged event.
        analytics.params = OrderAnalyticsParams()
        if (store.hasValidPhoneNumber()) {
            phoneNumberUtilWrapper.persistValue(store.storePhoneNumber)
        }
    }

    // Internal for testing use only
    @VisibleForTesting
    internal fun processMenuResponse(response: StoreMenuResponse) {
        // Copied into an ArrayList so the steps below can remove and insert; a null response list
        // leaves menuTypes null, and null is published.
        menuTypes = response.menuTypes?.let { ArrayList(it) }
        // Without ordering, the STB, CUS and FAV types are dropped, and no favorites, repository
        // maps or flavor groups are built.
        if (store.isOrderingUnavailable()) {
            val filteredList = menuTypes?.filter {
                it.itemType != "STB" && it.itemType != "CUS" && it.itemType != "FAV"
            }
            menuTypes = filteredList?.let { ArrayList(it) }
        } else {
            val orderMenuItems = ArrayList<Pair<String, MenuItem>>()
            val orderMenuItemsMap = mutableMapOf<String, MenuItem>()
            val itemsToBeAddedINewTypeStack = ArrayList<MenuItem>()
            val flavorMenuItemsMap = mutableMapOf<Pair<Int, String?>, FlavorMenuItems>()
            menuTypes?.let {
                it.forEach { menuType ->
                    menuType.menuItems?.forEach { menuItem: MenuItem ->
                        menuItem.isFavorite = menuItem.favoriteId > 0
                        if (menuItem.isFavorite) {
                            orderMenuItems.add(Pair(menuItem.menuItemCode, menuItem))
                        }
                        // Keyed by item code, so an item repeated under several types keeps the
                        // last one seen.
                        orderMenuItemsMap.put(menuItem.menuItemCode, menuItem)
                    }
                }
            }
            orderRepository.menuItemPairs = orderMenuItems
            orderRepository.menuItemsByCode = orderMenuItemsMap

            // The "STB" menu type takes the place of the favorites type
            val menuType2 = menuTypes?.firstOrNull(predicate = { it.itemType == "STB" })
            // For example, [FAV, A, STB]: the STB index is 2 and the favorites index is 0, so STB
            // is removed and reinserted at 0, giving [STB, FAV, A]. Both types must exist for the
            // move.
            val menuType2Index =
                menuTypes?.indexOfFirst(predicate = { it.itemType == "STB" }) ?: -1

            val favoritesTypeIndex = getFavoriteMenuTypeIndex()
            if (menuType2Index != -1 && favoritesTypeIndex != -1 && menuType2 != null) {
                menuTypes?.removeAt(menuType2Index)
                menuTypes?.add(favoritesTypeIndex, menuType2)
            }
            // Collects the flavor items configured in remote config, keyed by their first item
            firebaseRemoteConfigHelper.getMenuSubItems().forEach { menuSubItem ->
                val tempSubMenuItem = ArrayList<MenuItem>()
                // Category ids are strings parsed with toInt, so a non-numeric id throws. An item
                // matches when its type equals the section and its itemId equals the id. Matches
                // are also kept for removal further down.
                menuSubItem.itemCategoryIds.forEach { categoryId ->
                    val menuItemCatId = categoryId.toInt()
                    menuTypes?.forEach {
                        it.menuItems?.forEach { menuItem ->
                            if (menuSubItem.menuSection == menuItem.itemType && menuItemCatId == menuItem.itemId) {
                                itemsToBeAddedINewTypeStack.add(menuItem)
                                tempSubMenuItem.add(menuItem)
                            }
                        }
                    }
                }
                // Each group is keyed by the (itemId, itemType) of its first match; a later group
                // with the same first item overwrites the earlier one.
                if (tempSubMenuItem.isNotEmpty()) {
                    val parentSubItem = tempSubMenuItem.first()
                    val flavorMenuItems = FlavorMenuItems(
                        parentSubItem.itemId,
                        parentSubItem.itemType,
                        tempSubMenuItem
                    )
                    flavorMenuItemsMap[Pair(parentSubItem.itemId, parentSubItem.itemType)] =
                        flavorMenuItems
                }
            }

            // Inserts a parent item for each flavor group where its first item was
            menuTypes?.forEach { menuType ->
                flavorMenuItemsMap.forEach {
                    // Only types whose itemType equals the group's first item's itemType get the
                    // parent. Its name and subtext come from the first configured entry listing
                    // that id, or are empty strings when none does.
                    if (menuType.itemType == it.value.flavorMenuItems.first().itemType) {
                        val menuItemId = it.key.first
                        val parent = firebaseRemoteConfigHelper.getMenuSubItems().firstOrNull { menuSubItem ->
                            menuSubItem.itemCategoryIds.any { id -> id.toInt() == menuItemId }
                        }
                        val (itemCategoryName, itemCategorySubText) = parent?.let { menuSubItem ->
                            Pair(
                                menuSubItem.itemCategoryName,
                                menuSubItem.itemCategorySubtext
                            )
                        } ?: Pair("", "")
                        // The parent is inserted at the position of the group's first item, so it
                        // appears where that flavor used to be.
                        val parentItemIndex = menuType.menuItems?.indexOf(it.value.flavorMenuItems.first()) ?: 0

                        // The synthetic parent takes the first flavor's images, food group,
                        // warnings, orderability and price, and uses the category name as its
                        // display name.
                        val item = MenuItem(
                            foodGroup = it.value.flavorMenuItems.first().foodGroup,
                            menuItemImages = it.value.flavorMenuItems.first().menuItemImages,
                            itemCategorySubtext = itemCategorySubText,
                            itemId = menuItemId,
                            itemCategoryName = itemCategoryName,
                            itemName = itemCategoryName,
                            itemType = it.key.second,
                            menuWarnings = it.value.flavorMenuItems.first().menuWarnings,
                            orderable = it.value.flavorMenuItems.first().orderable,
                            price = it.value.flavorMenuItems.first().price,
                            isFlavoredItem = true
                        )

                        menuType.menuItems?.add(parentItemIndex, item)
                    }
                }
            }

            // Every collected flavor item is removed from all types, so only the synthetic parents
            // remain visible.
            menuTypes?.forEach { menuItem ->
                menuItem.menuItems?.removeAll(itemsToBeAddedINewTypeStack)
            }
            // The grouped flavors stay reachable through the repository by the same (itemId,
            // itemType) key.
            orderRepository.flavorMenuItemsByKey = flavorMenuItemsMap
        }
        menuTypesLiveData.value = menuTypes
    }

    fun trackItemDescription(menuItem: MenuItem) {
        val analytics = storeMenuAnalytics
        val params = analytics.params
        params.itemId = menuItem.itemId.toString()
        val bundle = params.toBundle()
        // The event name depends on whether the current order type is delivery or pickup.
        if (analytics.orderTypeHelper.isDelivery()) {
            analytics.analyticsLogger.logEvent("tap_MENU_DL_ItemDesc", bundle)
        } else {
            analytics.analyticsLogger.logEvent("tap_MENU_PU_ItemDesc", bundle)
        }
        // Reset so the itemId does not carry into later events.
        analytics.params = OrderAnalyticsParams()
    }
}

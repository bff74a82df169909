/*
 * Holds the state of the favourite-orders screen as pairs of a mutable holder and a read-only
 * LiveData view. The holders are internal so the suspend extension functions in this package,
 * which load, remove and move favourites into the cart, can write them. One-shot signals are
 * wrapped in ConsumableEvent so each is handled once. When a favourite is ordered, its fetched
 * previous-order items go through addItemsToCart into the cart. validateCartItemCount then
 * compares the counts and posts a bus event if items are short. resultLiveData is computed once,
 * at construction, from whether the stored selection key exists.
 */
package app.allevex

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import app.cart.CartState
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.events.FavoriteOrderUnavailableEvent
import app.events.MissingItemsEvent
import app.order.OrderRepository
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import app.ui.helpers.toStringOrEmpty
import com.alvolio.allevex.FavoriteOrder
import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.json.MenuItem
import com.alvolio.webservice.json.PreviousOrderItem

class AlleVexViewModel(
    internal val alleVexUseCase: AlleVexUseCase,
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    orderRepository: OrderRepository,
    internal val sharedPreferencesHelper: PreferenceStore,
    private val cart: CartState,
    private val eventBus: org.greenrobot.eventbus.EventBus,
    dispatcherProvider: CoroutinesDispatcherProvider,
    deviceHelper: DeviceInfoProvider
) : DataLoadViewModel(dispatcherProvider, deviceHelper, firebaseRemoteConfigHelper) {

    /**
     * Written by getAlleVexCoroutine only when the fetched list is non-empty, so an empty fetch
     * leaves the last list in place.
     */
    internal val _alleVex = MutableLiveData<List<FavoriteOrder>>()
    val alleVex: LiveData<List<FavoriteOrder>> = _alleVex

    internal val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    /**
     * Private, yet mutableUpdateSuccess below is the same instance, so anything holding that field
     * can post into updateSuccess.
     */
    private val _updateSuccess = MutableLiveData<ConsumableEvent<Boolean>>()
    val updateSuccess: LiveData<ConsumableEvent<Boolean>> = _updateSuccess
    /** The empty list's button posts here under the name its binding uses. */
    @JvmField
    val mutableUpdateSuccess: MutableLiveData<ConsumableEvent<Boolean>> = _updateSuccess

    /**
     * Carries the removed item's list position, set by removeFavoriteOrderCoroutine when the
     * removal succeeds.
     */
    internal val _removeResult = MutableLiveData<ConsumableEvent<AlleVexEvent>>()
    val removeResult: LiveData<ConsumableEvent<AlleVexEvent>> = _removeResult

    internal val _emptyFavorites = MutableLiveData<ConsumableEvent<Boolean>>()
    val emptyFavorites: LiveData<ConsumableEvent<Boolean>> = _emptyFavorites

    internal val _cartUpdated = MutableLiveData<ConsumableEvent<Boolean>>()
    val cartUpdated: LiveData<ConsumableEvent<Boolean>> = _cartUpdated

    internal val _cartMessage = MutableLiveData<ConsumableEvent<Boolean>>()
    val cartMessage: LiveData<ConsumableEvent<Boolean>> = _cartMessage

    var selectedFavoriteOrder: FavoriteOrder? = null

    /** True when a favourite order was chosen to be ordered and waits for the store menu to put it in the cart. */
    val resultLiveData: LiveData<Boolean> = MutableLiveData(sharedPreferencesHelper.contains("PREF_SELECTED_FAVORITE_ORDER"))

    // Posts an event when the favorite order's items are no longer available, or only partly
    @VisibleForTesting
    fun validateCartItemCount(
        previousOrderItems: List<PreviousOrderItem>,
        favoriteOrder: FavoriteOrder
    ) {
        // Fetched items are compared with the favourite's own items. For example, 3 fetched for a
        // 5-item favourite posts MissingItemsEvent, while an equal or larger fetched count posts
        // nothing.
        val favoriteOrderItemCount = previousOrderItems.size
        val selectedFavoriteOrderItemCount = favoriteOrder.items.size
        when {
            // This is checked first because an empty fetch would also satisfy the shortfall
            // branch. 0 fetched for 2 expected posts only FavoriteOrderUnavailableEvent, and 0 for
            // 0 posts nothing.
            previousOrderItems.isEmpty() && selectedFavoriteOrderItemCount > 0 -> {
                eventBus.post(FavoriteOrderUnavailableEvent())
            }
            favoriteOrderItemCount < selectedFavoriteOrderItemCount -> {
                eventBus.post(MissingItemsEvent())
            }
        }
    }

    @VisibleForTesting
    fun addItemsToCart(previousOrderItems: List<PreviousOrderItem>) {
        // Each fetched item is copied field by field into a new MenuItem; description and type
        // pass through toStringOrEmpty.
        previousOrderItems.forEach { item ->
            val menuItem = MenuItem(
                itemId = item.itemId,
                customTicketId = item.customTicketId,
                menuItemCode = item.menuItemCode,
                selectedCustomOptions = item.selectedCustomOptions,
                orderable = item.orderable,
                itemName = item.itemName,
                itemNameWithCalories = item.itemNameWithCalories,
                itemDescription = item.itemDescription.toStringOrEmpty(),
                itemDescriptionWithCalories = item.itemDescriptionWithCalories,
                isCustomMenuItem = item.isCustom,
                calories = item.calories,
                price = item.price,
                menuItemImages = item.menuItemImages,
                itemType = item.itemType.toStringOrEmpty(),
                selectedToppings = item.selectedToppings,
                favoriteId = item.favoriteId,
                isFavorite = item.isFavorite
            )
            // The same MenuItem is added once per unit of quantity, so a quantity of 2 makes two
            // addItem calls, and zero or less adds nothing.
            repeat(item.quantity) {
                cart.addItem(menuItem, menuItem.customTicketId)
            }
        }
    }
}

/*
 * Drives a pizza builder screen. The chosen crust, the offered lists and the picked toppings live
 * in a PizzaBuilderUiState held by a StateFlow, while loading, popup and price results go out
 * through LiveData. Per-side topping bookkeeping is kept apart from that state in three maps. The
 * add and remove methods must be used together so that allToppings stays equal to the union of
 * both sides. Side counts are checked against the selected crust's maxToppings, which is read from
 * the state on each call. buildCustomItem turns the current state into the CustomItem payload, and
 * findCrustSelectionPopup also uses that payload to match a remote-config popup.
 */
package app.nortavo

import analytics.KochavaAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import app.cart.CartAnalytics
import app.cart.CartState
import com.alvolio.R
import com.alvolio.data.Store
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.ApiResource
import com.alvolio.webservice.json.CustomItem
import com.alvolio.webservice.json.CustomItemTopping
import com.alvolio.webservice.json.CustomMenuPriceResponse
import com.alvolio.webservice.json.CustomOption
import com.alvolio.webservice.json.MenuItem
import com.alvolio.webservice.json.Option
import app.config.ErrorLogger
import app.country.CountryConfig
import app.customimage.ImageCacheManager
import custom.menu.CrustSelectionPopupItem
import custom.menu.CustomMenuAnalytics
import custom.menu.CustomMenuUseCase
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.ui.helpers.orZeroInt
import app.ui.helpers.toStringOrEmpty
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.order.OrderRepository
import app.remoteconfig.RemoteConfigHelper
import app.topping.CustomTopping

class PizzaBuilderViewModel(
    val cart: CartState,
    val store: Store,
    val resourceUtil: ResourceUtil,
    val countryConfig: CountryConfig,
    val cartAnalytics: CartAnalytics,
    val orderRepository: OrderRepository,
    val customMenuUseCase: CustomMenuUseCase,
    private val crashlyticsWrapper: ErrorLogger,
    val customMenuAnalytics: CustomMenuAnalytics,
    val kochavaTrackerWrapper: KochavaAnalytics,
    val customImagesCacheHelper: ImageCacheManager,
    private val firebaseRemoteConfigHelper: RemoteConfigHelper,
    dispatcherProvider: CoroutinesDispatcherProvider,
    deviceHelper: DeviceInfoProvider,
) : DataLoadViewModel(dispatcherProvider, deviceHelper, firebaseRemoteConfigHelper) {

    /**
     * Every change is made by copying the current value, as showMaxToppingsReached does. A
     * StateFlow drops a value equal to the one it already holds, so setting the same data again
     * emits nothing.
     */
    val mutableUiState = MutableStateFlow(PizzaBuilderUiState())
    val uiState: StateFlow<PizzaBuilderUiState> = mutableUiState

    val mutableLoading = MutableLiveData<ConsumableEvent<Boolean>>()
    val loading: LiveData<ConsumableEvent<Boolean>> = mutableLoading

    val mutableCustomMenuEvent = MutableLiveData<ConsumableEvent<CrustSelectionPopupItem>>()
    val customMenuEvent: LiveData<ConsumableEvent<CrustSelectionPopupItem>> = mutableCustomMenuEvent

    val mutablePriceResponse = MutableLiveData<ApiResource<CustomMenuPriceResponse>>()
    val priceResponse: LiveData<ApiResource<CustomMenuPriceResponse>> = mutablePriceResponse

    var selectedCategory: String = ""

    private val selectedOptions = HashMap<String, Any>()

    /**
     * Keyed by the string form of each topping's toppingCode, like leftToppings and rightToppings.
     * It holds every topping that is on at least one side.
     */
    val allToppings = HashMap<String, CustomTopping>()
    private val leftToppings = HashMap<String, CustomTopping>()
    private val rightToppings = HashMap<String, CustomTopping>()

    /**
     * The first topping added under a code is kept. A later CustomTopping with the same code is
     * ignored by both maps, so its toppingState does not replace the stored one.
     */
    fun addLeftTopping(topping: CustomTopping) {
        val id = topping.topping.toppingCode.toStringOrEmpty()
        if (id !in leftToppings) leftToppings[id] = topping
        if (id !in allToppings) allToppings[id] = topping
    }

    fun addRightTopping(topping: CustomTopping) {
        val id = topping.topping.toppingCode.toStringOrEmpty()
        if (id !in rightToppings) rightToppings[id] = topping
        if (id !in allToppings) allToppings[id] = topping
    }

    /** The toppings on either half of the pizza, keyed by code; a whole topping stands on both. */
    val toppingsOnPizza: Map<String, CustomTopping>
        get() = leftToppings + rightToppings

    var isProcessing: Boolean = false
    var maxToppingsCount: Int = 0
    var selectedMenuItem: MenuItem? = null
    var selectedCode: String? = null
    var selectedOption: Option? = null

    /** The cheese option chosen while the cheese warning is open, applied once it is answered. */
    var changeToOption: Option? = null
    var changeToOptionId: String? = null

    /**
     * Reads the selected crust's maxToppings on every access instead of caching it, so the value
     * follows crust changes. JvmName gives Java callers a getter named maxToppings.
     */
    val maxToppings: Int
        @JvmName("maxToppings") get() = getMaxToppings()

    /**
     * An option group is sent only when its selectedOptionId matches one of its own options; a
     * group with no match is dropped. The item quantity is fixed at 1, and the crust supplies the
     * item id and code. Example: a topping with wholeState 1 and no side states gives whole 2,
     * left 2, right 2.
     */
    fun buildCustomItem(): CustomItem {
        val currentState = mutableUiState.value
        val crust = currentState.selectedCrust

        val customOptions = currentState.customOptions.mapNotNull { customOption ->
            customOption.options.find { it.optionId == customOption.selectedOptionId }
                ?.let { opt -> CustomOption(customOption, opt) }
        }

        val customToppings = currentState.selectedToppings.map { customTopping ->
            val topping2 = customTopping.topping
            val toppingState = customTopping.toppingState

            // State 1 counts as 1 (regular), state 2 as 2 (extra); a side's total of
            // whole plus side is sent as 2 for 1, 3 for 2 and 0 otherwise
            val wholeAmount = when (toppingState.wholeState) {
                1 -> 1
                2 -> 2
                else -> 0
            }
            val wholeQuantity = when (wholeAmount) {
                1 -> 2
                2 -> 3
                else -> 0
            }

            // A whole topping adds to each side's amount. Example: wholeState 1 with leftState 1
            // sums to 2, which is sent as left 3.
            val leftAmount = wholeAmount + when (toppingState.leftState) {
                1 -> 1
                2 -> 2
                else -> 0
            }
            val leftQuantity = when (leftAmount) {
                1 -> 2
                2 -> 3
                else -> 0
            }

            val rightAmount = wholeAmount + when (toppingState.rightState) {
                1 -> 1
                2 -> 2
                else -> 0
            }
            val rightQuantity = when (rightAmount) {
                1 -> 2
                2 -> 3
                else -> 0
            }

            CustomItemTopping(
                toppingCode = topping2.toppingCode,
                toppingName = topping2.toppingName,
                toppingId = topping2.toppingId,
                whole = wholeQuantity,
                left = leftQuantity,
                right = rightQuantity,
                toppingCaloriesText = topping2.toppingCaloriesText
            )
        }.toMutableList()

        val menuItemId = crust?.crustItemId.orZeroInt()
        val menuItemCode = crust?.crustMenuItemCode.toStringOrEmpty()
        return CustomItem(menuItemId, menuItemCode, 1, customToppings, customOptions.toMutableList())
    }

    /**
     * Returns the first selected topping whose code equals either cheese code from the resources,
     * or null when neither is picked.
     */
    fun findCheeseTopping(): CustomTopping? {
        val currentState = mutableUiState.value
        return currentState.selectedToppings.find { isCheeseTopping(it) }
    }

    fun isCheeseTopping(topping: CustomTopping): Boolean {
        return topping.topping.toppingCode == resourceUtil.getContextString(R.string.cpb_topping_code_cheese_android) ||
                topping.topping.toppingCode == resourceUtil.getContextString(R.string.cpb_topping_code_emb_cheese_android)
    }

    /**
     * Each topping in leftToppings adds its whole amount plus its left amount, counting 1 for
     * regular and 2 for extra. Toppings held only in rightToppings are not counted here, even when
     * whole. Example: with maxToppings 4, two toppings at wholeState 2 give 4, so the side is
     * complete.
     */
    fun isLeftSideComplete(): Boolean {
        val leftToppingsCount = leftToppings.values.sumOf { topping ->
            val state = topping.toppingState
            val leftPart = when (state.leftState) {
                1 -> 1
                2 -> 2
                else -> 0
            }
            val wholePart = when (state.wholeState) {
                1 -> 1
                2 -> 2
                else -> 0
            }
            (wholePart + leftPart).orZeroInt()
        }

        val maxToppings = getMaxToppings()

        return leftToppingsCount >= maxToppings
    }

    /**
     * Mirrors isLeftSideComplete, using rightToppings and rightState.
     */
    fun isRightSideComplete(): Boolean {
        val rightToppingsCount = rightToppings.values.sumOf { topping ->
            val state = topping.toppingState
            val rightPart = when (state.rightState) {
                1 -> 1
                2 -> 2
                else -> 0
            }
            val wholePart = when (state.wholeState) {
                1 -> 1
                2 -> 2
                else -> 0
            }
            (wholePart + rightPart).orZeroInt()
        }

        val maxToppings = getMaxToppings()

        return rightToppingsCount >= maxToppings
    }

    private fun getMaxToppings(): Int {
        val currentState = mutableUiState.value
        return currentState.selectedCrust?.maxToppings.orZeroInt()

    }

    /**
     * Removing a code that is not on this side changes nothing on this side. allToppings keeps the
     * entry as long as the other side still holds it.
     */
    fun removeLeftTopping(id: String?) {
        leftToppings.remove(id)
        // Only remove from allToppings if it's not in the other side
        if (id !in rightToppings) {
            allToppings.remove(id)
        }
    }

    fun removeRightTopping(id: String?) {
        rightToppings.remove(id)
        // Only remove from allToppings if it's not in the other side
        if (id !in leftToppings) {
            allToppings.remove(id)
        }
    }

    /**
     * Only types 1 and 2 log an event; any other type does nothing.
     */
    fun trackToppingTap(type: Int, toppingValue: Boolean) {
        if (!toppingValue) return // Only track when the topping value is true

        when (type) {
            1 -> { // regular topping
                customMenuAnalytics.firebaseAnalyticsUtil.logEvent("tap_CPB_toppings_regular")
            }
            2 -> { // extra topping
                customMenuAnalytics.firebaseAnalyticsUtil.logEvent("tap_CPB_toppings_extra")
            }
        }
    }


    /**
     * Builds the whole custom item only to get the crust's menu item code. The remote-config value
     * crust_selection_popup is parsed as a JSON array. The result is null when any exception
     * occurs while reading or parsing, and also when no entry's crustId equals the code, ignoring
     * case.
     */
    fun findCrustSelectionPopup(): CrustSelectionPopupItem? {
        val customItem = buildCustomItem()
        val popupItems: Array<CrustSelectionPopupItem>? = try {
            val json = firebaseRemoteConfigHelper.firebaseRemoteConfig.getString("crust_selection_popup")
            firebaseRemoteConfigHelper.gson.fromJson(json, Array<CrustSelectionPopupItem>::class.java)
        } catch (e: Exception) {
            null
        }
        // The last matching entry wins
        return popupItems?.lastOrNull { item ->
            item.crustId.equals(customItem.menuItemCode, ignoreCase = true)
        }
    }

    /**
     * Replaces only errorMessage; copy carries the other fields over unchanged.
     */
    fun showMaxToppingsReached() {
        mutableUiState.value = mutableUiState.value.copy(
            errorMessage = resourceUtil.getContextString(R.string.cpb_max_toppings_reached)
        )
    }

    /**
     * optionId picks the CustomOption group by its id, and other groups are returned unchanged.
     * Within the chosen group, each option whose optionId equals the chosen one is marked selected
     * and the rest are cleared. selectedOptionId is set on the copied group, and buildCustomItem
     * matches against that value. The result is returned without being written to the UI state, so
     * the caller must store it.
     */
    fun updateSelectedOption(option: Option, optionId: String): ImmutableList<CustomOption> {
        val currentState = mutableUiState.value
        val updatedCustomOptions = currentState.customOptions.map { customOption ->
            if (customOption.id == optionId) {
                val updatedOptions = customOption.options.map { opt ->
                    opt.copy(selected = opt.optionId == option.optionId)
                }
                customOption.copy(
                    options = updatedOptions.toMutableList()
                ).apply {
                    selectedOptionId = option.optionId
                }
            } else {
                customOption
            }
        }

        return updatedCustomOptions.toImmutableList()
    }


}

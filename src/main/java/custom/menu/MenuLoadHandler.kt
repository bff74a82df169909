/*
 * Reacts to the result of the custom menu request. On success it fills the shared
 * ToppingSelectionManager with crusts placed by sort order and toppings keyed by topping code, and
 * stores the custom options. It then rebuilds the current and previous crust pager fragments,
 * picks the starting crust, restores the toppings and options of the selected menu item, and moves
 * the pager to the chosen page. On error it shows the activity's error message. All of this state
 * lives in shared singletons and companions, so the crust list has to be built before the
 * selection and restore steps that index into it. The private extensions at the end map the names
 * used here onto existing members.
 */
package custom.menu

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.GlobalState
import app.ui.helpers.orZeroInt
import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import com.alvolio.custom.Crust
import com.alvolio.custom.CrustPagerFragment
import com.alvolio.custom.CustomBuilderActivity
import com.alvolio.custom.CustomTopping
import com.alvolio.custom.ToppingSelectionManager
import com.alvolio.webservice.ApiResource
import com.alvolio.webservice.ApiResource.ApiStatus
import com.alvolio.webservice.json.CrustToppingImage
import com.alvolio.webservice.json.CustomMenuResponse
import com.alvolio.webservice.json.CustomOption
import app.order.OrderRepository
import custom.menu.CustomOptionStore as CustomOptionsManager

class MenuLoadHandler(private val activity: CustomBuilderActivity) : (ApiResource<*>) -> Unit {
    override fun invoke(resource: ApiResource<*>) {
        when (resource.apiStatus) {
            ApiStatus.SUCCESS -> {
                val applicationContext = activity.applicationContext
                // On success the data must be a CustomMenuResponse; any other type makes this cast
                // throw.
                val response = resource.data as CustomMenuResponse
                // A missing key reads as 0. That skips the whole build and leaves the earlier
                // lists and isMenuLoaded as they were.
                val imageUpdate = GlobalState.sharedPreferences.preferences
                    .getLong("com.alvolio.custom_image_update", 0L)
                // Crusts and toppings are only built once an image update time has been stored
                if (imageUpdate != 0L) {
                    // Only the first menu type is used, and a null anywhere in this chain skips
                    // the build.
                    val menuItems = response.menuTypes?.get(0)?.menuItems
                    if (menuItems != null) {
                        // The list is pre-filled with nulls so crusts can be placed by index. For
                        // example, 3 menu items give [null, null, null], and an item with
                        // sortOrder 2 lands in slot 2. Items without crustImages leave their slot
                        // null.
                        ToppingSelectionManager.toppingList = ArrayList(menuItems.size)
                        for (i in 0 until menuItems.size) {
                            ToppingSelectionManager.toppingList.add(null)
                        }
                        for (item in menuItems) {
                            val crustImages = item.crustImages
                            if (crustImages != null) {
                                val crust = Crust(
                                    item.itemId,
                                    item.menuItemCode,
                                    item.itemName,
                                    item.maxToppings,
                                    item.toppingsThresholdCount,
                                    item.toppingsThresholdMessage,
                                    crustImages.whole,
                                    crustImages.wholeHighlight,
                                    crustImages.wholeHighlightLeft,
                                    crustImages.wholeHighlightRight,
                                    crustImages.left,
                                    crustImages.leftHighlight,
                                    crustImages.right,
                                    crustImages.rightHighlight,
                                )
                                // sortOrder must lie in 0 until menuItems.size or the set throws.
                                // Two items with the same sortOrder overwrite each other.
                                ToppingSelectionManager.toppingList[item.sortOrder] = crust
                            }
                        }
                        val toppings = response.toppings
                        if (toppings != null) {
                            for (topping in toppings) {
                                // The size is used only as the initial capacity of the map.
                                val size = ToppingSelectionManager.toppingList.size
                                // Images of the topping, keyed by the menu item code of each crust
                                val imagesByMenuItem = HashMap<String, CrustToppingImage>(size)
                                val crustToppingImages = topping.crustToppingImages
                                val customTopping: CustomTopping?
                                if (crustToppingImages != null) {
                                    for (image in crustToppingImages) {
                                        val imageMenuItems = image.menuItems
                                        if (imageMenuItems != null) {
                                            for (menuItemCode in imageMenuItems) {
                                                // When two images list the same menu item code, the
                                                // later image replaces the earlier one.
                                                imagesByMenuItem[menuItemCode.toStringOrEmpty()] = image
                                            }
                                        }
                                    }
                                    // A topping with no image for any menu item gets no
                                    // CustomTopping and is left out of toppingMap.
                                    if (!imagesByMenuItem.isEmpty()) {
                                        val maxLevel = topping.maxLevel
                                        val isAdjustable: Boolean
                                        // Only maxLevel 0, 3 or 4 can be adjustable, and then only
                                        // when a topping code exists and does not start with
                                        // "ECHS".
                                        if (maxLevel == 0 || maxLevel == 3 || maxLevel == 4) {
                                            val toppingCode = topping.toppingCode
                                            isAdjustable =
                                                toppingCode != null && !toppingCode.startsWith("ECHS", false)
                                        } else {
                                            isAdjustable = false
                                        }
                                        customTopping = CustomTopping(topping, imagesByMenuItem, isAdjustable)
                                    } else {
                                        customTopping = null
                                    }
                                } else {
                                    customTopping = null
                                }
                                if (customTopping != null) {
                                    val cheeseCode =
                                        applicationContext.getString(R.string.cpb_topping_code_cheese_android)
                                    val embCheeseCode =
                                        applicationContext.getString(R.string.cpb_topping_code_emb_cheese_android)
                                    // A code equal to either cheese resource makes this topping
                                    // the cheese topping. If several match, the last one wins.
                                    if (topping.toppingCode == cheeseCode || topping.toppingCode == embCheeseCode) {
                                        ToppingSelectionManager.cheeseTopping = customTopping
                                    }
                                    customTopping.context = applicationContext
                                    // Toppings are keyed by code, so a repeated code replaces the
                                    // earlier entry.
                                    ToppingSelectionManager.toppingMap[topping.toppingCode.toStringOrEmpty()] =
                                        customTopping
                                }
                            }
                        }
                        // The highlight is stored on the CustomTopping companion, shared by every
                        // topping, and is set even when toppings is null.
                        CustomTopping.toppingHighlight = response.toppingHighlight
                        val customOptions = response.customOptions
                        if (customOptions != null) {
                            CustomOptionsManager.setOptions(customOptions)
                        }
                        // isMenuLoaded becomes true only on this path, after crusts, toppings and
                        // options are in place.
                        ToppingSelectionManager.isMenuLoaded = true
                    }
                }
                // Both the current and previous pages are rebuilt. This cast is unchecked, unlike
                // the safe as? used further down.
                val customFragment =
                    activity.supportFragmentManager.findFragmentByTag(activity.currentPage) as CrustPagerFragment?
                if (customFragment != null) {
                    val isDefaultMode = !activity.viewModel.isCustomEnabled()
                    // A fragment without a context is not attached, so its adapter is not set up.
                    if (customFragment.context != null) {
                        customFragment.setupAdapter(isDefaultMode)
                    }
                }
                val prevFragment =
                    activity.supportFragmentManager.findFragmentByTag(activity.previousPage) as CrustPagerFragment?
                if (prevFragment != null) {
                    val isDefaultMode = !activity.viewModel.isCustomEnabled()
                    if (prevFragment.context != null) {
                        prevFragment.setupAdapter(isDefaultMode)
                    }
                }

                // Select the crust of the item being edited, or the first crust if it is not found
                val selectedItem = activity.viewModel.mSelectedMenuItem
                var selectedCrust: Crust? = null
                // defaultIndex is the pager page to show, and -1 means the pager is not moved.
                var defaultIndex: Int
                if (selectedItem != null) {
                    defaultIndex = 0
                    while (defaultIndex < ToppingSelectionManager.toppingList.size) {
                        val crust = ToppingSelectionManager.toppingList[defaultIndex]
                        if (crust?.crustMenuItemCode == selectedItem.menuItemCode) {
                            selectedCrust = crust
                            break
                        }
                        defaultIndex++
                    }
                    // The loop ran past the end without a match. For example, with 4 crusts and no
                    // matching code, defaultIndex is 4, which equals the size, so the crust at
                    // index 0 is chosen instead.
                    if (defaultIndex == ToppingSelectionManager.toppingList.size) {
                        selectedCrust = ToppingSelectionManager.toppingList[0]
                        defaultIndex = 0
                    }
                } else {
                    selectedCrust = null
                    defaultIndex = -1
                }
                // This crust must be set before the restore below, because Crust.refresh works on
                // ToppingSelectionManager.crust.
                ToppingSelectionManager.crust = selectedCrust

                // Restore the toppings and options of the item being edited
                val existingItem = activity.viewModel.mSelectedMenuItem
                val context = activity.applicationContext
                // Restoring runs only when both the toppings and the custom options of the item
                // are non-null.
                if (existingItem?.selectedToppings != null && existingItem.selectedCustomOptions != null) {
                    val selectedToppings = existingItem.selectedToppings
                    if (selectedToppings != null) {
                        for (topping in selectedToppings) {
                            val customTopping = ToppingSelectionManager.toppingMap[topping.toppingCode]
                            // Saved levels map 2 to 1, 3 to 2 and anything else to 0. A nonzero
                            // whole level restores the topping on the whole pizza, and continue
                            // skips the half handling.
                            val wholeLevel = when (topping.whole) {
                                2 -> 1
                                3 -> 2
                                else -> 0
                            }
                            if (wholeLevel != 0) {
                                if (customTopping != null) {
                                    customTopping.toppingState.whole = wholeLevel
                                    customTopping.isSelected = true
                                }
                                ToppingSelectionManager.selectedTopping = customTopping
                                ToppingSelectionManager.applyWholeLevel(
                                    customTopping?.toppingState?.whole.orZeroInt(),
                                    context,
                                )
                                ToppingSelectionManager.refreshToppings(context)
                                continue
                            }
                            if (customTopping != null) {
                                // Each half uses the same mapping. For example, left 3 and right 0
                                // give left 2 and right 0.
                                val leftLevel = when (topping.left) {
                                    2 -> 1
                                    3 -> 2
                                    else -> 0
                                }
                                val rightLevel = when (topping.right) {
                                    2 -> 1
                                    3 -> 2
                                    else -> 0
                                }
                                val toppingState = customTopping.toppingState
                                toppingState.left = leftLevel
                                toppingState.right = rightLevel
                                customTopping.isSelected = true
                            }
                            ToppingSelectionManager.selectedTopping = customTopping
                            // The right level is read from the topping just stored as selected.
                            // Without a matching topping, both levels read as 0 through orZeroInt.
                            val leftLevel = customTopping?.toppingState?.left.orZeroInt()
                            val rightLevel =
                                ToppingSelectionManager.selectedTopping?.toppingState?.right.orZeroInt()
                            // The non-short-circuit or runs both apply calls. changed is true if
                            // either call reports a change, and it is then passed to updateHalves.
                            val changed = ToppingSelectionManager.applyLeftLevel(leftLevel, context) or
                                ToppingSelectionManager.applyRightLevel(rightLevel, context)
                            ToppingSelectionManager.selectedTopping?.updateHalves(changed)
                            ToppingSelectionManager.refreshToppings(context)
                        }
                    }
                    val selectedCustomOptions = existingItem.selectedCustomOptions
                    if (selectedCustomOptions != null) {
                        for (option in selectedCustomOptions) {
                            // The first option of each saved group is taken as the chosen one;
                            // first() throws if the group is empty.
                            val selectedOption = option.options.first()
                            // Groups are matched by id. Each choice in the group is marked
                            // selected only when its optionId matches. If none match, every choice
                            // is cleared and selectedOptionId keeps its earlier value.
                            for (customOption in CustomOptionsManager.options) {
                                if (customOption.id == option.id) {
                                    for (choice in customOption.options) {
                                        choice.selected = selectedOption.optionId == choice.optionId
                                        if (choice.selected) {
                                            customOption.selectedOptionId = choice.optionId
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The crust refresh and mode 1 are applied only when the restore path ran.
                    Crust.refresh()
                    ToppingSelectionManager.mode = 1
                }

                val fragment =
                    activity.supportFragmentManager.findFragmentByTag(activity.currentPage) as? CrustPagerFragment
                if (fragment != null) {
                    val orderRepo = activity.viewModel.orderRepository
                    val couponCrust = orderRepo.couponInfos?.crust
                    // A crust chosen by a coupon takes precedence over the default one
                    if (!couponCrust.isNullOrEmpty()) {
                        val crusts = ToppingSelectionManager.toppingList
                        val matching = crusts.filter { it?.crustMenuItemCode == couponCrust }
                        // The coupon crust is cleared once read, so it applies only to this load,
                        // even when no crust matches.
                        orderRepo.couponInfos?.crust = null
                        if (matching.isNotEmpty()) {
                            // A matching coupon crust overrides defaultIndex, including the -1
                            // case with no selected item.
                            defaultIndex = crusts.lastIndexOf(matching[0])
                        }
                    }
                    if (defaultIndex != -1) {
                        // The shared selected position is written first. The current page is then
                        // deactivated before the pager moves to the new page.
                        CrustPagerFragment.selected = defaultIndex
                        fragment.crustPageChangeListener.currentFragment?.deactivate()
                        fragment.vp.currentItem = defaultIndex
                    }
                }
                if (CustomOptionsManager.shouldClearCheese()) {
                    // The broadcast goes only to receivers registered with this app's
                    // LocalBroadcastManager.
                    LocalBroadcastManager.getInstance(activity.applicationContext).sendBroadcast(Intent("clear_cheese"))
                }
            }
            // Any status other than success and error does nothing.
            ApiStatus.ERROR -> CustomBuilderActivity.showErrorMessage(activity)
            else -> {}
        }
    }
}

// The members that stand, under the names this handler uses.
private val OrderRepository.couponInfos get() = couponInfo

/**
 * Alias for viewPager.
 */
private val CrustPagerFragment.vp get() = viewPager

/**
 * Reads and writes go straight to the companion's selectedPosition, which is shared by every
 * CrustPagerFragment.
 */
private var CrustPagerFragment.Companion.selected: Int
    get() = CrustPagerFragment.selectedPosition
    set(value) {
        CrustPagerFragment.selectedPosition = value
    }

/**
 * Alias for setCustomOptions.
 */
private fun CustomOptionsManager.setOptions(options: List<CustomOption>) = setCustomOptions(options)

/**
 * Alias for customOptions.
 */
private val CustomOptionsManager.options: List<CustomOption> get() = customOptions

/** The cheese topping is cleared when the cheese option is not on (as the builder checks on resume). */
private fun CustomOptionsManager.shouldClearCheese(): Boolean = isChzUnselected

/** Puts the restored toppings' detached layers back on the selected crust (whole view). */
private fun Crust.Companion.refresh() {
    // The safe call makes this do nothing when no crust is selected.
    ToppingSelectionManager.crust?.refreshViews(false)
}

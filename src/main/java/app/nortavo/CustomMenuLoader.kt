/*
 * Loads the custom pizza menu and turns it into the builder's UI state. loadCustomMenu asks
 * customMenuUseCase for the menu and, on success, builds three things: crust options sorted by
 * sort order, with image URLs read from a disk cache; topping options sorted by index and wrapped
 * in CustomTopping with zeroed states; and the custom options. When isProcessing is set, the
 * choices stored in selectedMenuItem are replayed: custom option selections are marked, the
 * matching crust is picked, and each selected topping's state is set and pushed through
 * addLeftTopping, addRightTopping, removeLeftTopping and removeRightTopping before toppingsOnPizza
 * is read. Otherwise the first crust is selected. The result goes out through mutableUiState,
 * while error and loading results only post a loading event.
 */
package app.nortavo

import timber.log.Timber

import app.topping.Crust
import app.topping.CustomTopping
import app.topping.Topping
import app.topping.state
import custom.menu.analytics
import app.topping.ToppingState
import app.ui.helpers.toStringOrEmpty
import com.alvolio.util.AppLogger
import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.ApiResource.ApiStatus
import com.alvolio.webservice.json.CustomMenuResponse
import com.alvolio.webservice.json.CustomOption
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import java.io.IOException
import java.util.Locale

/**
 * maxToppingsCount and selectedCategory are read when the call is made, so they must hold the
 * wanted values beforehand.
 */
suspend fun PizzaBuilderViewModel.loadCustomMenu() {
    val customMenuResource = customMenuUseCase.getCustomMenu(maxToppingsCount, selectedCategory)

    when (customMenuResource.apiStatus) {
        // ERROR and LOADING are handled the same way: a loading event is posted and mutableUiState
        // keeps its previous value.
        ApiStatus.ERROR, ApiStatus.LOADING -> mutableLoading.value =
            ConsumableEvent(true)

        ApiStatus.SUCCESS -> {
            // The screen event name depends only on whether the order repository reports a
            // delivery order; every other order logs the second name.
            if (orderRepository.isDeliveryOrder()) {
                customMenuAnalytics.analytics.logEvent("SCR_DL_CPB")
            } else {
                customMenuAnalytics.analytics.logEvent("SCR_PU_CPB")
            }

            // The nullable cast lets a missing body flow on as null lists; a body of any other
            // type throws ClassCastException here.
            val menuResponse = customMenuResource.data as CustomMenuResponse?

            val menu = menuResponse?.menuTypes?.firstOrNull()
            // Only the first menu type is used; any further ones are ignored, and when there is no
            // menu type the crust list is empty.
            val menuItems = menu?.menuItems

            // Crust options from the custom menu response, ordered by sort order.
            val crustOptions = menuItems?.sortedWith(MenuItemSortOrderComparator()).orEmpty().map {
                val imageUuid = it.imageUuid
                Timber.tag("IMAGE").d("getImageURL() called with: uuid = [%s]", imageUuid)
                // The crust image URL is read from the disk cache entry of the image UUID.
                var imageURL = ""
                // A null or empty UUID skips the cache entirely, so the URL stays empty.
                if (!imageUuid.isNullOrEmpty()) {
                    try {
                        // The key is lowercased with Locale.ROOT so the lookup does not change
                        // with the device locale; use closes the snapshot even when reading
                        // throws, and a missing entry gives a null snapshot that goes through
                        // toStringOrEmpty.
                        val snapshot =
                            customImagesCacheHelper.diskCache.get(imageUuid?.lowercase(Locale.ROOT))
                        snapshot.use { cachedSnapshot ->
                            imageURL = cachedSnapshot?.let { entry ->
                                cache.DiskLruCache.streamToString(entry.streams[0])
                            }.toStringOrEmpty()
                        }
                    } catch (e: IOException) {
                        // A read failure is logged and swallowed, so the crust is still built with
                        // an empty image URL.
                        e.printStackTrace()
                        Timber.tag("IMAGE").e(e)
                        AppLogger.logException(e)
                    }
                }
                Timber.tag("IMAGE").d("imageURL: $imageURL")
                Crust(
                    crustItemId = it.itemId,
                    crustMenuItemCode = it.menuItemCode,
                    crustName = it.itemName,
                    maxToppings = it.maxToppings,
                    toppingsThreshold = it.toppingsThresholdCount,
                    toppingsThresholdMessage = it.toppingsThresholdMessage,
                    crustImageUuid = it.imageUuid,
                    crustImageUrl = imageURL
                )
            }.toImmutableList()

            // Topping options from the custom menu response, ordered by topping index.
            val loadedToppings = HashMap<String, CustomTopping>()
            // The steps run in order: map the response toppings to Topping, sort by toppingIndex,
            // then wrap each in CustomTopping with ToppingState(0, 0, 0, canExtra). Example for
            // canExtra: maxLevel 3 with code TOP-ABC gives true; maxLevel 3 with a code starting
            // ECHS, maxLevel 2, or a null code gives false.
            val toppingOptions =
                menuResponse?.toppings?.map { topping ->
                    Topping(
                        topping.crustToppingImages,
                        topping.maxLevel,
                        topping.menuItemCodes,
                        topping.toppingCode,
                        topping.toppingIndex,
                        topping.toppingImageWeb,
                        topping.toppingDisabledImage,
                        topping.toppingDescription,
                        topping.toppingId,
                        topping.toppingName,
                        topping.toppingShortName,
                        topping.toppingCaloriesText,
                        topping.whole,
                        topping.left,
                        topping.right
                    )
                }?.sortedWith(ToppingIndexComparator()).orEmpty().map { pizzaTopping ->
                    val toppingCode = pizzaTopping.toppingCode
                    // Toppings with max level 0, 3 or 4 can be added as extra, except ECHS toppings
                    val canExtra = (pizzaTopping.maxLevel == 0 ||
                            pizzaTopping.maxLevel == 3 ||
                            pizzaTopping.maxLevel == 4) &&
                            (toppingCode != null && !toppingCode.startsWith(
                                "ECHS"
                            ))
                    // Each wrapper is also stored in loadedToppings; a null code is stored under
                    // the result of toStringOrEmpty, and a repeated code keeps the later topping.
                    CustomTopping(
                        topping = pizzaTopping,
                        canHaveExtra = canExtra,
                        toppingState = ToppingState(0, 0, 0, canExtra)
                    ).also { customTopping ->
                        // All toppings keyed by code, so the states of the selected item can be applied later
                        // (allToppings holds only those on the pizza: the item's own are added below)
                        loadedToppings[toppingCode.toStringOrEmpty()] = customTopping
                    }
                }.toImmutableList()

            // Null custom options become an empty list.
            val customOptions = menuResponse?.customOptions.orEmpty().toImmutableList()

            // When isProcessing is true, the stored selections of selectedMenuItem are replayed
            // onto the freshly loaded data; otherwise defaults are used.
            if (isProcessing) {
                val pendingCustomOptions =
                    if (customOptions.isNullOrEmpty()) {
                        persistentListOf<CustomOption>()
                    } else {
                        // toMutableList copies only the list, so the CustomOption objects are
                        // changed in place and are the same objects held in customOptions. For
                        // each option group on the item, its first option is the one to mark, and
                        // first() throws if that group's list is empty.
                        customOptions.toMutableList().also { options ->
                            selectedMenuItem?.selectedCustomOptions?.forEach { optionFromItem ->
                                val updatedOption = optionFromItem.options.first()
                                // Groups are matched by id; a group on the item with no match in
                                // the loaded menu is skipped.
                                options.find { customOption ->
                                    customOption.id == optionFromItem.id
                                }?.let { matchingOption ->
                                    matchingOption.options?.forEach { customOption ->
                                        customOption.selected =
                                            customOption.optionId == updatedOption.optionId
                                        // Every sub-option is reset and only the one with the
                                        // matching optionId stays selected; if none matches,
                                        // selectedOptionId keeps its earlier value.
                                        if (customOption.selected) {
                                            matchingOption.selectedOptionId = customOption.optionId
                                        }
                                    }
                                }
                            }
                        }.toImmutableList()
                    }

                // Null when there is no selected item or no loaded crust has its menu item code.
                val selectedCrust = crustOptions.find { crustOption ->
                    crustOption.crustMenuItemCode == selectedMenuItem?.menuItemCode
                }
                // Assumes every selected topping code was loaded into loadedToppings above. Otherwise
                // the !! below throws.
                selectedMenuItem?.selectedToppings?.map { topping ->
                    val customTopping = loadedToppings[topping.toppingCode]
                    // Stored levels map to states: 2 becomes 1, 3 becomes 2, and anything else
                    // becomes 0. Example: whole = 3 gives wholeToppingState 2.
                    val wholeToppingState = when (topping.whole) {
                        2 -> 1
                        3 -> 2
                        else -> 0
                    }
                    val leftToppingState = when (topping.left) {
                        2 -> 1
                        3 -> 2
                        else -> 0
                    }
                    val rightToppingState = when (topping.right) {
                        2 -> 1
                        3 -> 2
                        else -> 0
                    }
                    // A whole-pizza state takes priority and the item's left and right values are
                    // then ignored. Example: whole = 2 sets wholeState 1 and adds the topping to
                    // both halves.
                    if (wholeToppingState != 0) {
                        customTopping?.apply {
                            state.wholeState = wholeToppingState
                        }
                        customTopping!!
                        when (wholeToppingState) {
                            1, 2 -> {
                                addLeftTopping(customTopping)
                                addRightTopping(customTopping)
                            }
                            (-1) -> showMaxToppingsReached()
                            else -> {
                            }
                        }
                    } else {
                        // Both halves get their state set, including 0, before either side is
                        // added.
                        customTopping?.apply {
                            state.leftState = leftToppingState
                            state.rightState = rightToppingState
                        }
                        // A left-only topping is added on the left and removed from the right by
                        // its code; left = 3 gives left state 2.
                        if (leftToppingState != 0) {
                            customTopping!!
                            when (leftToppingState) {
                                1, 2 -> {
                                    addLeftTopping(customTopping)
                                    removeRightTopping(customTopping.topping.toppingCode)
                                }
                                (-1) -> showMaxToppingsReached()
                                else -> {
                                }
                            }
                        }
                        // The right side mirrors the left: the topping is added on the right and
                        // removed from the left.
                        if (rightToppingState != 0) {
                            customTopping!!
                            when (rightToppingState) {
                                1, 2 -> {
                                    addRightTopping(customTopping)
                                    removeLeftTopping(customTopping.topping.toppingCode)
                                }
                                (-1) -> showMaxToppingsReached()
                                else -> {
                                }
                            }
                        }
                    }
                }

                // toppingsOnPizza is read only after all replays, so it reflects the adds and
                // removes above; each entry is rebuilt with a copy() of its current state.
                val updatedCustomToppingsMap = toppingsOnPizza.values.map { customTopping ->
                    customTopping.copy(
                        toppingState = customTopping.state.copy()
                    )
                }

                val pendingToppingOptions = updatedCustomToppingsMap.toImmutableList()

                // Only this branch fills selectedToppings, and the customOptions passed here are
                // the objects marked above.
                mutableUiState.value = PizzaBuilderUiState(
                    selectedCrust = selectedCrust,
                    crustOptions = crustOptions,
                    toppingOptions = toppingOptions,
                    customOptions = pendingCustomOptions,
                    selectedToppings = pendingToppingOptions
                )
            } else {
                //Selects the first option in the crustOptions list by default.
                val firstCrust = crustOptions.first()
                // New builds start with the first crust and leave selectedToppings at its default;
                // crustOptions.first() above throws NoSuchElementException when the menu has no
                // items.
                mutableUiState.value = PizzaBuilderUiState(
                    selectedCrust = firstCrust,
                    crustOptions = crustOptions,
                    toppingOptions = toppingOptions,
                    customOptions = customOptions
                )
            }
        }
    }
}

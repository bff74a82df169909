/*
 * Turns each builder screen event into changes on the fragment's view model: crust and option
 * choices, whole or half topping taps, the answer to the cheese warning, error dismissal, add to
 * cart and tab analytics. Every branch reads fragment.viewModel at call time and writes
 * mutableUiState, mostly through copy, so a new state value is published. Cheese handling takes
 * two events. Picking option 2 or 3 of the custom option with id "C" while a cheese topping exists
 * only stores the choice in changeToOption and changeToOptionId and shows a warning. A later
 * RemoveOrKeepCheeseTopping event then applies or drops that choice. Topping taps mutate the
 * topping's state object in place, update the view model's left and right lists, and then
 * republish selectedToppings from allToppings.
 */
package com.alvolio.storemenu.cpb

import android.os.Bundle
import com.alvolio.R
import app.nortavo.loadCustomMenuPrice
import app.ui.helpers.orZeroInt
import app.ui.helpers.toStringOrEmpty
import com.alvolio.util.ConsumableEvent
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

/**
 * Implements the function type, so an instance can be passed wherever an (NortaVoBuilderEvent) ->
 * Unit callback is expected; it keeps no state of its own apart from the fragment.
 */
class NortaVoBuilderEventHandler(private val fragment: NortaVoBuilderFragment) :
    (NortaVoBuilderEvent) -> Unit {
    override operator fun invoke(event: NortaVoBuilderEvent) {
        when (event) {
            is NortaVoBuilderEvent.UpdateSelectedCrust -> {
                val viewModel = fragment.viewModel
                val newCrust = event.selectedCrust
                val maxToppings = newCrust.maxToppings.orZeroInt()
                val selectedToppingsCount =
                    viewModel.mutableUiState.value.selectedToppings.size

                // A crust whose limit is below the current topping count is rejected. With 5
                // toppings selected and maxToppings 3, the error gets the crust name, 3 and the
                // excess of 2, and selectedCrust stays as it was. A count equal to the limit is
                // accepted.
                if (selectedToppingsCount > maxToppings) {
                    viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                        errorMessage = viewModel.resourceUtil.getFormattedString(
                            R.string.builder_has_max_toppings_android,
                            newCrust.crustName,
                            maxToppings,
                            selectedToppingsCount - maxToppings,
                        ),
                    )
                } else {
                    viewModel.mutableUiState.value =
                        viewModel.mutableUiState.value.copy(selectedCrust = newCrust)
                }
            }

            is NortaVoBuilderEvent.UpdateSelectedCustomOption -> {
                val viewModel = fragment.viewModel
                val option = event.selectedOption
                val optionId = event.selectedOptionId
                // Looked up before any state change; without a cheese topping on the pizza,
                // options 2 and 3 are applied straight away with no warning.
                val cheeseTopping = viewModel.findCheeseTopping()

                // modal should show before updating state
                if ("C" == optionId && cheeseTopping != null &&
                    (option?.optionId == 2 || option?.optionId == 3)
                ) {
                    // Stored on the view model so that RemoveOrKeepCheeseTopping can apply exactly
                    // this option after the user answers the warning; customOptions is not touched
                    // in this branch.
                    viewModel.changeToOption = option
                    viewModel.changeToOptionId = optionId
                    viewModel.mutableUiState.update { current ->
                        current.copy(
                            cheeseWarningMessage = when (viewModel.changeToOption?.optionId) {
                                2 -> viewModel.resourceUtil.getContextString(
                                    R.string.cpb_remove_no_cheese,
                                )

                                3 -> viewModel.resourceUtil.getContextString(
                                    R.string.cpb_dialog_remove_light_cheese,
                                )

                                else -> null
                            },
                        )
                    }
                } else {
                    // Any other option, or cheese option 2 or 3 when there is no cheese topping,
                    // is applied at once through updateSelectedOption.
                    viewModel.mutableUiState.update {
                        it.copy(
                            customOptions = viewModel.updateSelectedOption(
                                option,
                                optionId,
                            ),
                        )
                    }
                }
            }

            is NortaVoBuilderEvent.UpdateSelectedToppingOption -> {
                val viewModel = fragment.viewModel
                val target = event.target
                val toppingDetails = event.customTopping
                val toppingLevelChanged = event.toppingLevelChanged

                // Finds which choice of the cheese option (id "C") is currently selected; the
                // result is null if that option or its selected choice is missing.
                val cheeseOption = viewModel.mutableUiState.value.customOptions.firstOrNull {
                    it.id == "C"
                }
                val selectedCheeseOption =
                    cheeseOption?.options?.firstOrNull { it.optionId == cheeseOption.selectedOptionId }
                // This overwrites any pending change stored by UpdateSelectedCustomOption, so from
                // here on changeToOption holds the cheese choice currently selected, not a
                // requested one.
                viewModel.changeToOption = selectedCheeseOption

                // While cheese option 2 or 3 is selected, tapping a cheese topping only sets an
                // error message: the topping state is left untouched and the selectedToppings
                // republish at the end of the else branch does not run.
                if (viewModel.changeToOption != null && viewModel.changeToOption!!.optionId in listOf(
                        2,
                        3,
                    ) && viewModel.isCheeseTopping(toppingDetails)
                ) {
                    viewModel.mutableUiState.update { current ->
                        current.copy(
                            errorMessage = when (viewModel.changeToOption?.optionId) {
                                2 -> viewModel.resourceUtil.getContextString(
                                    R.string.cpb_error_no_cheese_disabled,
                                )

                                3 -> viewModel.resourceUtil.getContextString(
                                    R.string.cpb_error_light_cheese_disabled,
                                )

                                else -> null
                            },
                        )
                    }
                } else {
                    // itemState is the topping's own state object, and every branch below mutates
                    // it in place; the code treats 0 as unset and 1 and 2 as levels, with 2
                    // weighted double in the count below.
                    val itemState = toppingDetails.toppingState
                    val topping = toppingDetails.topping
                    val selectedToppings = viewModel.mutableUiState.value.selectedToppings

                    // target: 0 = off, 1 = whole, 2 = left, 3 = right
                    if (target == 0) {
                        // Turning a topping off clears all three positions and drops the topping
                        // from both side lists.
                        itemState.leftState = 0
                        itemState.wholeState = 0
                        itemState.rightState = 0

                        viewModel.removeLeftTopping(topping.toppingCode)
                        viewModel.removeRightTopping(topping.toppingCode)
                    } else {
                        // Each selected topping counts as its heaviest side, whole weight plus the
                        // larger half: whole 1 gives 1, left 2 gives 2, and left 1 with right 2
                        // gives 2.
                        val toppingCount = selectedToppings.sumOf { bound ->
                            val pairedTopping = bound.toppingState
                            val whole = pairedTopping.wholeState.stateWeight()
                            val left = whole + pairedTopping.leftState.stateWeight()
                            val right = whole + pairedTopping.rightState.stateWeight()
                            maxOf(whole, left, right)
                        }
                        // The limit comes from viewModel.maxToppings, not from the crust. Once the
                        // total reaches it, a tap is refused only when itemState.selectedSide()
                        // returns 0; in either case the selectedToppings republish below still
                        // runs.
                        if (toppingCount >= viewModel.maxToppings && itemState.selectedSide() == 0) {
                            viewModel.showMaxToppingsReached()
                        } else {
                            when (target) {
                                1 -> {
                                    viewModel.customMenuAnalytics.firebaseAnalyticsUtil.logAnalyticEvent(
                                        "tap_CPB_toppings_whole",
                                        Bundle(),
                                    )

                                    // clear left/right selections since whole is now selected
                                    val bothSidesFull = viewModel.isLeftSideComplete() || viewModel.isRightSideComplete()
                                    // Whole tap. bothSidesFull is true when either side reports
                                    // complete. If a half is set, its level (left before right) is
                                    // carried over to whole after all three are cleared, so left 2
                                    // becomes whole 2.
                                    var currSetting = itemState.leftState
                                    if (currSetting == 0) {
                                        currSetting = itemState.rightState
                                    }
                                    if (currSetting != 0) {
                                        itemState.wholeState = 0
                                        itemState.leftState = 0
                                        itemState.rightState = 0
                                    }
                                    // With no half set, repeated whole taps cycle. 0 goes to 1, or
                                    // stays 0 if a side is complete. 1 goes to 2 when canHaveExtra
                                    // is set and no side is complete, otherwise to -1. 2 goes back
                                    // to 1, and -1 means the tap is refused.
                                    if (currSetting == 0) {
                                        val wholeState = itemState.wholeState
                                        currSetting = if (wholeState != 0) {
                                            when (wholeState) {
                                                1 -> if (itemState.canHaveExtra && !bothSidesFull) 2 else -1
                                                2 -> 1
                                                else -> -1
                                            }
                                        } else {
                                            if (bothSidesFull) 0 else 1
                                        }
                                    }

                                    // A value of -1 leaves wholeState as it was, so a refused tap
                                    // keeps the current level.
                                    if (currSetting != -1) {
                                        itemState.wholeState = currSetting
                                    }
                                    itemState.leftState = 0
                                    itemState.rightState = 0

                                    // newValue is -1 for a refusal, otherwise the level just
                                    // stored; a 0, which comes from a complete side with nothing
                                    // set, adds nothing and shows nothing.
                                    val newValue = (
                                        if (currSetting == -1) {
                                            currSetting
                                        } else {
                                            itemState.wholeState
                                        }
                                        ).orZeroInt()

                                    if (newValue == -1) {
                                        viewModel.showMaxToppingsReached()
                                    } else {
                                        // A whole topping is recorded on both side lists.
                                        if (newValue == 1 || newValue == 2) {
                                            viewModel.addLeftTopping(toppingDetails)
                                            viewModel.addRightTopping(toppingDetails)
                                            viewModel.trackToppingTap(
                                                newValue,
                                                toppingLevelChanged,
                                            )
                                        }
                                    }
                                }

                                2 -> {
                                    viewModel.customMenuAnalytics.firebaseAnalyticsUtil.logEvent(
                                        "tap_CPB_toppings_left_or_right",
                                    )

                                    // clear whole/right selections since left is now selected
                                    val leftHalfFull = viewModel.isLeftSideComplete()
                                    // Left tap follows the whole tap: a level found on whole, or
                                    // failing that on right, is moved to left after clearing, so
                                    // right 1 becomes left 1.
                                    var currSetting = itemState.wholeState
                                    if (currSetting == 0) {
                                        currSetting = itemState.rightState
                                    }
                                    if (currSetting != 0) {
                                        itemState.wholeState = 0
                                        itemState.leftState = 0
                                        itemState.rightState = 0
                                    }
                                    // With whole and right both 0, the left level cycles as in the
                                    // whole case (0 to 1, 1 to 2 or -1, 2 to 1), but only
                                    // isLeftSideComplete limits it.
                                    if (currSetting == 0) {
                                        currSetting = itemState.leftState
                                        if (currSetting == 0) {
                                            currSetting = itemState.wholeState
                                        }
                                        itemState.wholeState = 0

                                        currSetting = if (currSetting != 0) {
                                            when (currSetting) {
                                                1 -> if (itemState.canHaveExtra && !leftHalfFull) 2 else -1
                                                2 -> 1
                                                else -> -1
                                            }
                                        } else {
                                            if (leftHalfFull) 0 else 1
                                        }
                                    }

                                    if (currSetting != -1) {
                                        itemState.leftState = currSetting
                                    }
                                    itemState.wholeState = 0
                                    itemState.rightState = 0

                                    val newValue = (
                                        if (currSetting == -1) {
                                            currSetting
                                        } else {
                                            itemState.leftState
                                        }
                                        ).orZeroInt()

                                    if (newValue == -1) {
                                        viewModel.showMaxToppingsReached()
                                    } else {
                                        // A left topping is added to the left list and removed
                                        // from the right list, which keeps the side lists in line
                                        // with leftState.
                                        if (newValue == 1 || newValue == 2) {
                                            viewModel.addLeftTopping(toppingDetails)
                                            viewModel.removeRightTopping(topping.toppingCode)
                                            viewModel.trackToppingTap(
                                                newValue,
                                                toppingLevelChanged,
                                            )
                                        }
                                    }
                                }

                                3 -> {
                                    viewModel.customMenuAnalytics.firebaseAnalyticsUtil.logEvent(
                                        "tap_CPB_toppings_left_or_right",
                                    )

                                    // clear whole/left selections since right is now selected
                                    val rightHalfFull = viewModel.isRightSideComplete()
                                    // Right tap is the left tap with the sides swapped: a whole or
                                    // left level moves to right, otherwise the right level cycles
                                    // and only isRightSideComplete limits it.
                                    var currSetting = itemState.wholeState
                                    if (currSetting == 0) {
                                        currSetting = itemState.leftState
                                    }
                                    if (currSetting != 0) {
                                        itemState.wholeState = 0
                                        itemState.leftState = 0
                                        itemState.rightState = 0
                                    }
                                    if (currSetting == 0) {
                                        currSetting = itemState.rightState
                                        if (currSetting == 0) {
                                            currSetting = itemState.wholeState
                                        }
                                        itemState.wholeState = 0

                                        currSetting = if (currSetting != 0) {
                                            when (currSetting) {
                                                1 -> if (itemState.canHaveExtra && !rightHalfFull) 2 else -1
                                                2 -> 1
                                                else -> -1
                                            }
                                        } else {
                                            if (rightHalfFull) 0 else 1
                                        }
                                    }

                                    if (currSetting != -1) {
                                        itemState.rightState = currSetting
                                    }
                                    itemState.wholeState = 0
                                    itemState.leftState = 0

                                    val newValue = (
                                        if (currSetting == -1) {
                                            currSetting
                                        } else {
                                            itemState.rightState
                                        }
                                        ).orZeroInt()

                                    if (newValue == -1) {
                                        viewModel.showMaxToppingsReached()
                                    } else {
                                        // Added to the right list and removed from the left list,
                                        // mirroring the left case.
                                        if (newValue == 1 || newValue == 2) {
                                            viewModel.addRightTopping(toppingDetails)
                                            viewModel.removeLeftTopping(topping.toppingCode)
                                            viewModel.trackToppingTap(
                                                newValue,
                                                toppingLevelChanged,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Runs for every tap the cheese rule does not block, refused ones included.
                    // selectedToppings is rebuilt from allToppings, and each toppingState is
                    // copied so the published list holds its own objects rather than the ones
                    // mutated in place above.
                    viewModel.mutableUiState.update { current ->
                        current.copy(
                            selectedToppings = viewModel.allToppings.values.map { bound ->
                                bound.copy(
                                    toppingState = bound.toppingState.copy(),
                                )
                            }.toImmutableList(),
                        )
                    }
                }
            }

            is NortaVoBuilderEvent.RemoveOrKeepCheeseTopping -> {
                val viewModel = fragment.viewModel
                val shouldRemoveCheese = event.removeCheese

                // Answer to the cheese warning. If no cheese topping is found, nothing changes and
                // the warning message also stays set.
                val cheeseTopping = viewModel.findCheeseTopping()
                if (cheeseTopping != null) {
                    viewModel.mutableUiState.update { current ->
                        current.copy(
                            toppingOptions = if (shouldRemoveCheese) {
                                // Removing zeroes the cheese topping's state object in place and
                                // drops the topping from both side lists before the lists are
                                // rebuilt.
                                val toppingState = cheeseTopping.toppingState.apply {
                                    wholeState = 0
                                    leftState = 0
                                    rightState = 0
                                }

                                val topping = cheeseTopping.topping

                                viewModel.removeLeftTopping(topping.toppingCode)
                                viewModel.removeRightTopping(topping.toppingCode)

                                // Only the entry whose toppingCode matches the cheese topping is
                                // replaced, by a copy that carries the zeroed state; all other
                                // entries are kept as they are.
                                current.toppingOptions.map { toppingDetails ->
                                    var status = false

                                    if (toppingDetails.topping.toppingCode == topping.toppingCode) {
                                        status = true
                                    }
                                    if (status) {
                                        toppingDetails.copy(toppingState = toppingState)
                                    } else {
                                        toppingDetails
                                    }
                                }.toImmutableList()
                            } else {
                                current.toppingOptions
                            },
                            customOptions = if (shouldRemoveCheese) {
                                // Applies the option held back by UpdateSelectedCustomOption;
                                // changeToOption must not be null here, or !! throws. When the
                                // cheese is kept, the option change is dropped and customOptions
                                // stays as it was.
                                viewModel.updateSelectedOption(
                                    viewModel.changeToOption!!,
                                    viewModel.changeToOptionId.toStringOrEmpty(),
                                )
                            } else {
                                current.customOptions
                            },
                            selectedToppings = if (shouldRemoveCheese) {
                                // Rebuilt from allToppings with copied state objects, as after a
                                // topping tap.
                                viewModel.allToppings.values.map { bound ->
                                    bound.copy(
                                        toppingState = bound.toppingState.copy(),
                                    )
                                }.toImmutableList()
                            } else {
                                current.selectedToppings
                            },
                            cheeseWarningMessage = null,
                        )
                    }
                }
            }

            is NortaVoBuilderEvent.DismissErrorDialog -> {
                val viewModel = fragment.viewModel
                // Clears only errorMessage; cheeseWarningMessage is cleared by
                // RemoveOrKeepCheeseTopping.
                viewModel.mutableUiState.update { current ->
                    current.copy(
                        errorMessage = null,
                    )
                }
            }

            is NortaVoBuilderEvent.OnAddToCart -> {
                val viewModel = fragment.viewModel
                viewModel.customMenuAnalytics.apply {
                    // isProcessing chooses between the update and add analytics names, matching
                    // the button label chosen in NortaVoBuilderScreenContent.
                    if (viewModel.isProcessing) {
                        firebaseAnalyticsUtil.logAnalyticEvent("tap_CPB_update_my_pizza")
                    } else {
                        firebaseAnalyticsUtil.logAnalyticEvent("tap_CPB_add_to_order")
                    }
                }

                var crustValid = true

                // A pending crust popup blocks pricing: it is sent as a ConsumableEvent, and the
                // item is neither built nor priced on this tap.
                if (viewModel.findCrustSelectionPopup() != null) {
                    viewModel.mutableCustomMenuEvent.value =
                        ConsumableEvent(viewModel.findCrustSelectionPopup()!!)
                    crustValid = false
                }

                if (crustValid) {
                    // Otherwise the item is built right away and its price is loaded through
                    // launchDataLoad.
                    val item = viewModel.buildCustomItem()
                    viewModel.launchDataLoad { viewModel.loadCustomMenuPrice(item) }
                }
            }

            is NortaVoBuilderEvent.LogTabEvent -> {
                val viewModel = fragment.viewModel
                val tabName = event.event

                // tabName is compared with the same localized strings used as tab labels in
                // NortaVoBuilderScreenContent, so a name that matches none of them logs nothing.
                viewModel.customMenuAnalytics.apply {
                    if (tabName == viewModel.resourceUtil.getContextString(R.string.builder_crust)) {
                        firebaseAnalyticsUtil.logAnalyticEvent("tap_CPB_crust_tab")
                    } else if (tabName == viewModel.resourceUtil.getContextString(R.string.builder_toppings)) {
                        firebaseAnalyticsUtil.logAnalyticEvent("tap_CPB_toppings_tab")
                    } else if (tabName == viewModel.resourceUtil.getContextString(R.string.builder_more)) {
                        firebaseAnalyticsUtil.logAnalyticEvent("tap_CPB_more_tab")
                    }
                }
            }
        }
    }

    /**
     * Weight of one state value in the topping count: 1 and 2 count as themselves, and every other
     * value, including 0 and -1, counts as 0.
     */
    private fun Int.stateWeight() = when (this) {
        1 -> 1
        2 -> 2
        else -> 0
    }
}

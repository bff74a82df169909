package app.pizzabuilder

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import com.alvolio.R

/**
 * State of a topping button from which its custom accessibility actions are built.
 */
data class ToppingAccessibilityAction(
    val isToppingSelected: Boolean,
    val isToppingAvailable: Boolean,
    val canHaveExtra: Boolean,
    val selectedToppingState: Int,
    val toppingLevel: Int,
    val toppingName: String,
    val onToppingSelection: (Int, Boolean) -> Unit,
)

/**
 * Adds a "Add extra left topping" action to [actions].
 */
@Composable
fun addExtraLeftTopping(
    index: Int = 2,
    topping: ToppingAccessibilityAction,
    actions: MutableList<CustomAccessibilityAction>,
) {
    // Extra on a side is sent as (side, true). The plain side actions send the same index with
    // false, and the callback tells them apart by that flag.
    actions.add(
        createAccessibilityAction(
            label = stringResource(R.string.cpb_ada_add_extra_left_topping_android, topping.toppingName),
            index = index,
            isSelected = true,
            onToppingSelection = topping.onToppingSelection,
        ),
    )
}

/**
 * Adds a "Add extra right topping" action to [actions].
 */
@Composable
fun addExtraRightTopping(
    index: Int = 3,
    topping: ToppingAccessibilityAction,
    actions: MutableList<CustomAccessibilityAction>,
) {
    actions.add(
        createAccessibilityAction(
            label = stringResource(R.string.cpb_ada_add_extra_right_topping_android, topping.toppingName),
            index = index,
            isSelected = true,
            onToppingSelection = topping.onToppingSelection,
        ),
    )
}

/**
 * Adds a "Add extra whole topping" action to [actions].
 */
@Composable
fun addExtraWholeTopping(
    index: Int = 1,
    topping: ToppingAccessibilityAction,
    actions: MutableList<CustomAccessibilityAction>,
) {
    actions.add(
        createAccessibilityAction(
            label = stringResource(R.string.cpb_ada_add_extra_whole_topping_android, topping.toppingName),
            index = index,
            isSelected = true,
            onToppingSelection = topping.onToppingSelection,
        ),
    )
}

/**
 * Adds a "Add left topping" action to [actions].
 */
@Composable
fun addLeftTopping(
    actions: MutableList<CustomAccessibilityAction>,
    topping: ToppingAccessibilityAction,
) {
    // Index 2 is fixed here. The extra variants default to the same index but accept another
    // value.
    actions.add(
        createAccessibilityAction(
            label = stringResource(R.string.cpb_ada_add_left_topping_android, topping.toppingName),
            index = 2,
            isSelected = false,
            onToppingSelection = topping.onToppingSelection,
        ),
    )
}

/**
 * Adds a "Add regular topping" action to [actions].
 */
@Composable
fun addRegularTopping(
    stringId: Int,
    index: Int,
    topping: ToppingAccessibilityAction,
    actions: MutableList<CustomAccessibilityAction>,
) {
    // Unlike the other add functions, the caller supplies both the label resource and the index,
    // so the same code serves every side.
    actions.add(
        createAccessibilityAction(
            label = stringResource(stringId, topping.toppingName),
            index = index,
            isSelected = true,
            onToppingSelection = topping.onToppingSelection,
        ),
    )
}

/**
 * Adds a "Add right topping" action to [actions].
 */
@Composable
fun addRightTopping(
    actions: MutableList<CustomAccessibilityAction>,
    topping: ToppingAccessibilityAction,
) {
    actions.add(
        createAccessibilityAction(
            label = stringResource(R.string.cpb_ada_add_right_topping_android, topping.toppingName),
            index = 3,
            isSelected = false,
            onToppingSelection = topping.onToppingSelection,
        ),
    )
}

/**
 * Adds a "Add whole topping" action to [actions].
 */
@Composable
fun addWholeTopping(
    actions: MutableList<CustomAccessibilityAction>,
    topping: ToppingAccessibilityAction,
) {
    actions.add(
        createAccessibilityAction(
            label = stringResource(R.string.cpb_ada_add_whole_topping_android, topping.toppingName),
            index = 1,
            isSelected = false,
            onToppingSelection = topping.onToppingSelection,
        ),
    )
}

/**
 * Creates a "remove topping" action for a specific [topping] and adds it to [actions].
 */
@Composable
fun createRemoveTopping(
    stringId: Int,
    actions: MutableList<CustomAccessibilityAction>,
    topping: ToppingAccessibilityAction,
) {
    actions.add(
        createAccessibilityAction(
            label = stringResource(stringId, topping.toppingName),
            index = 0,
            isSelected = false,
            onToppingSelection = topping.onToppingSelection,
        ),
    )
}

/**
 * Processes actions for an extra left topping, adding relevant actions to [actions].
 */
@Composable
fun processExtraLeftActions(
    actions: MutableList<CustomAccessibilityAction>,
    topping: ToppingAccessibilityAction,
) {
    // For an extra topping, index is the current side, so this action keeps the side and drops
    // back to the regular amount. For example, extra left gives (2, true).
    addRegularTopping(
        stringId = R.string.cpb_ada_add_regular_left_topping_android,
        index = topping.selectedToppingState,
        topping = topping,
        actions = actions,
    )
    // The extra action for the current side is left out because it is already chosen. Only the
    // other two sides are offered as extra.
    addExtraWholeTopping(topping = topping, actions = actions)
    addExtraRightTopping(topping = topping, actions = actions)
}

/**
 * Processes actions for an extra right topping, adding relevant actions to [actions].
 */
@Composable
fun processExtraRightActions(
    actions: MutableList<CustomAccessibilityAction>,
    topping: ToppingAccessibilityAction,
) {
    addRegularTopping(
        stringId = R.string.cpb_ada_add_regular_right_topping_android,
        index = topping.selectedToppingState,
        topping = topping,
        actions = actions,
    )
    addExtraLeftTopping(topping = topping, actions = actions)
    addExtraWholeTopping(topping = topping, actions = actions)
}

/**
 * Processes actions for an extra whole topping, adding relevant actions to [actions].
 */
@Composable
fun processExtraWholeActions(
    actions: MutableList<CustomAccessibilityAction>,
    topping: ToppingAccessibilityAction,
) {
    addRegularTopping(
        stringId = R.string.cpb_ada_add_regular_whole_topping_android,
        index = topping.selectedToppingState,
        topping = topping,
        actions = actions,
    )
    addExtraLeftTopping(topping = topping, actions = actions)
    addExtraRightTopping(topping = topping, actions = actions)
}

/**
 * Adds the left, whole and right topping actions to [actions].
 */
@Composable
fun processInitialToppingActions(
    actions: MutableList<CustomAccessibilityAction>,
    topping: ToppingAccessibilityAction,
) {
    // With no side chosen, only the plain sides are offered, all with isSelected false. There is
    // no remove action here.
    addLeftTopping(actions, topping)
    addWholeTopping(actions, topping)
    addRightTopping(actions, topping)
}

/**
 * Processes actions for a left topping, adding relevant actions to [actions].
 */
@Composable
fun processLeftActions(
    actions: MutableList<CustomAccessibilityAction>,
    topping: ToppingAccessibilityAction,
) {
    // The remove action is always added first, so it leads the list of actions.
    removeToppingAction(actions, topping)
    // Level 3 is an extra topping
    if (topping.toppingLevel == 3) {
        // Any toppingLevel other than 3 is treated as regular, so all other levels get the regular
        // action set.
        processExtraLeftActions(actions, topping)
    } else {
        processRegularLeftActions(actions, topping)
    }
}

/**
 * Processes actions for a regular left topping, adding relevant actions to [actions].
 */
@Composable
fun processRegularLeftActions(
    actions: MutableList<CustomAccessibilityAction>,
    topping: ToppingAccessibilityAction,
) {
    // Toppings that cannot have extra get only the side changes. Here selectedToppingState is
    // always 2, so the index matches the default of addExtraLeftTopping.
    if (topping.canHaveExtra) {
        addExtraLeftTopping(
            index = topping.selectedToppingState,
            topping = topping,
            actions = actions,
        )
    }
    addWholeTopping(actions, topping)
    addRightTopping(actions, topping)
}

/**
 * Processes actions for a regular right topping, adding relevant actions to [actions].
 */
@Composable
fun processRegularRightActions(
    actions: MutableList<CustomAccessibilityAction>,
    topping: ToppingAccessibilityAction,
) {
    if (topping.canHaveExtra) {
        addExtraRightTopping(
            index = topping.selectedToppingState,
            topping = topping,
            actions = actions,
        )
    }
    addLeftTopping(actions, topping)
    addWholeTopping(actions, topping)
}

/**
 * Processes actions for a regular whole topping, adding relevant actions to [actions].
 */
@Composable
fun processRegularWholeActions(
    actions: MutableList<CustomAccessibilityAction>,
    topping: ToppingAccessibilityAction,
) {
    if (topping.canHaveExtra) {
        addExtraWholeTopping(
            index = topping.selectedToppingState,
            topping = topping,
            actions = actions,
        )
    }
    addLeftTopping(actions, topping)
    addRightTopping(actions, topping)
}

/**
 * Processes actions for a right topping, adding relevant actions to [actions].
 */
@Composable
fun processRightActions(
    actions: MutableList<CustomAccessibilityAction>,
    topping: ToppingAccessibilityAction,
) {
    removeToppingAction(actions, topping)
    // Level 3 is an extra topping
    if (topping.toppingLevel == 3) {
        processExtraRightActions(actions, topping)
    } else {
        processRegularRightActions(actions, topping)
    }
}

/**
 * Processes actions for an already selected topping, adding relevant actions to [actions].
 */
@Composable
fun processSelectedToppingActions(
    actions: MutableList<CustomAccessibilityAction>,
    topping: ToppingAccessibilityAction,
) {
    // 1 = whole, 2 = left, 3 = right
    when (topping.selectedToppingState) {
        // Any state other than 1, 2 or 3 adds no actions, which leaves the list unchanged.
        1 -> processWholeActions(actions, topping)
        2 -> processLeftActions(actions, topping)
        3 -> processRightActions(actions, topping)
    }
}

/**
 * Processes actions for a whole topping, adding relevant actions to [actions].
 */
@Composable
fun processWholeActions(
    actions: MutableList<CustomAccessibilityAction>,
    topping: ToppingAccessibilityAction,
) {
    removeToppingAction(actions, topping)
    // Level 3 is an extra topping
    if (topping.toppingLevel == 3) {
        processExtraWholeActions(actions, topping)
    } else {
        processRegularWholeActions(actions, topping)
    }
}

/**
 * Adds the remove action matching the selected topping side to [actions].
 */
@Composable
fun removeToppingAction(
    actions: MutableList<CustomAccessibilityAction>,
    topping: ToppingAccessibilityAction,
) {
    // 1 = whole, 2 = left, 3 = right
    when (topping.selectedToppingState) {
        // Each side has its own remove label, but every remove action sends index 0 with
        // isSelected false.
        1 ->
            createRemoveTopping(
                stringId = R.string.cpb_ada_remove_whole_topping_android,
                actions = actions,
                topping = topping,
            )
        2 ->
            createRemoveTopping(
                stringId = R.string.cpb_ada_remove_left_topping_android,
                actions = actions,
                topping = topping,
            )
        3 ->
            createRemoveTopping(
                stringId = R.string.cpb_ada_remove_right_topping_android,
                actions = actions,
                topping = topping,
            )
    }
}

/**
 * Creates a CustomAccessibilityAction with the specified parameters.
 */
fun createAccessibilityAction(
    label: String,
    index: Int,
    isSelected: Boolean,
    onToppingSelection: (Int, Boolean) -> Unit,
): CustomAccessibilityAction {
    // The label is resolved before this call, so building the action needs no composition. Only
    // index and isSelected are captured, which lets every caller share one topping callback.
    return CustomAccessibilityAction(label = label) {
        // Index 0 means remove, and 1, 2 and 3 mean whole, left and right, matching
        // selectedToppingState. isSelected is true only for the actions that set a regular or
        // extra amount on an already chosen side.
        onToppingSelection(index, isSelected)
        // Returning true reports the action as handled to the accessibility framework.
        true
    }
}

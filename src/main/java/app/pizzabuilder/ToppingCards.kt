/*
 * Renders one selectable topping card and the scrolling list of such cards for the pizza builder.
 * ToppingItem checks whether the topping is offered on the selected crust and finds the topping's
 * selected state in the shared PizzaBuilderUiState. It then lays out name, image, side buttons and
 * optional Regular/Extra buttons in a ConstraintLayout. ToppingSelection reports side taps, and
 * ShowToppingLevelButtons reports level taps, through the same (Int, Boolean) callback, so the
 * parent owns every state change. The same state also feeds the card's merged accessibility
 * semantics and custom actions.
 */
package app.pizzabuilder

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.nortavo.PizzaBuilderUiState
import app.customimage.ImageCacheManager
import app.topping.CustomTopping
import app.ui.components.TextComponents
import app.ui.components.getBorderStroke
import app.ui.components.withResourceTestTag
import app.ui.helpers.orZeroInt
import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import com.alvolio.storemenu.cpb.NortaVoBuilderEvent

/**
 * Lays out a single topping card and reports every change through onToppingSelection instead of
 * holding state of its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToppingItem(
    index: Int,
    customTopping: CustomTopping,
    uiState: PizzaBuilderUiState,
    modifier: Modifier = Modifier,
    onToppingSelection: (Int, Boolean) -> Unit
) {
    //region Local Data
    val selectedCrustCode = uiState.selectedCrust?.crustMenuItemCode
    // A topping counts as available only when one of its menuItemCodes equals the selected crust's
    // code, so with no crust selected or null codes it is unavailable.
    val toppingItem = customTopping.topping
    val isToppingAvailable = toppingItem.menuItemCodes?.any {
        it.menuItemCode == selectedCrustCode
    } ?: false
    // The selection is matched by toppingCode against uiState, so the result is null when the
    // topping has not been chosen.
    val selectedTopping = uiState.selectedToppings?.find {
        it.topping.toppingCode == toppingItem.toppingCode
    }

    val selectedToppingState = selectedTopping?.toppingState

    // Gives the highest level over the whole pizza and each half: 2 for one portion and 3 for two.
    // For example, wholeState 0 with leftState 2 gives leftLevel 3, so toppingLevel is 3. The
    // value is null when the topping is not selected.
    val toppingLevel: Int? = selectedToppingState?.let { state ->
        val wholeLevel = when(state.wholeState) {
            1 -> 2
            2 -> 3
            else -> 0
        }
        // A half's amount adds the whole-pizza portion to that half's own portion, so wholeState 1
        // with leftState 1 sums to 2 and maps to 3.
        val leftLevel = when(toppingAmount(state.wholeState) + toppingAmount(state.leftState)) {
            1 -> 2
            2 -> 3
            else -> 0
        }
        val rightLevel = when(toppingAmount(state.wholeState) + toppingAmount(state.rightState)) {
            1 -> 2
            2 -> 3
            else -> 0
        }
        maxOf(wholeLevel,leftLevel,rightLevel)
    }

    // Falls back to 0 when the topping is unselected, so no side button is shown as selected.
    val selectedToppingSideId = selectedToppingState?.selectedSide() ?: 0
    // The border, the accessibility state and the layout branches below read customTopping's own
    // state rather than the selection found in uiState.
    val baseBorder = getBorderStroke(customTopping.toppingState.selectedSide() != 0)
    val a11ySelected =
        if(
            customTopping.toppingState.selectedSide() != 0
        ) stringResource(id = R.string.cpb_ada_selected) else stringResource(id = R.string.cpb_ada_not_selected)

    // Bundles everything the accessibility action builders need, including the shared callback, so
    // screen-reader actions go through the same path as taps.
    var toppingAction: ToppingAccessibilityAction = ToppingAccessibilityAction(
        isToppingSelected = customTopping.toppingState.selectedSide() != 0,
        isToppingAvailable = isToppingAvailable,
        canHaveExtra = customTopping.canHaveExtra,
        selectedToppingState = selectedToppingSideId,
        toppingLevel = toppingLevel.orZeroInt(),
        toppingName = toppingItem.toppingName.toStringOrEmpty(),
        onToppingSelection =onToppingSelection
    )

    //#endregion

    //region Local UI
    val a11yCustomActions: MutableList<CustomAccessibilityAction> = mutableListOf<CustomAccessibilityAction>().apply {
        // An unavailable topping gets no custom actions. An available one gets the
        // selected-topping set or the initial set, depending on whether it is already chosen.
        when(val action = toppingAction) {
            is ToppingAccessibilityAction -> {
                if (action.isToppingAvailable) {
                    if (action.isToppingSelected) {
                        processSelectedToppingActions(this, action)
                    } else {
                        processInitialToppingActions(this, action)
                    }
                }
            }
        }
    }

    // mergeDescendants lets the card be read as one node, with the state text and custom actions
    // attached at card level.
    val mainSurfaceModifier = modifier
        .fillMaxWidth()
        .animateContentSize()
        .clip(RoundedCornerShape(3.dp))
        .border(
            border = baseBorder,
            shape = RoundedCornerShape(3.dp)
        ).semantics(mergeDescendants = true){
            stateDescription = a11ySelected
            customActions = a11yCustomActions
        }
    //endregion

    ConstraintLayout(
        modifier = mainSurfaceModifier

    ) {
        // The unavailable message reuses the toppingLevelButtons reference, because that branch
        // and the level buttons are never both composed.
        val (toppingName,toppingImage,toppingSelection,toppingLevelButtons) = createRefs()

        ToppingName(
            modifier = Modifier.constrainAs(toppingName){
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            name = toppingItem.toppingName.toStringOrEmpty()
        )

        ToppingImage(
            modifier = Modifier.constrainAs(toppingImage){
                // A selected topping that can have extra gets the large image pinned to the
                // bottom, leaving room above for the level buttons on the right.
                if(customTopping.toppingState.selectedSide() != 0 && customTopping.canHaveExtra ) {
                    bottom.linkTo(parent.bottom)
                } else {
                    // On an unavailable topping the image sits below the unavailable message,
                    // which itself is placed under the name.
                    top.linkTo(if(isToppingAvailable) toppingName.bottom else toppingLevelButtons.bottom)
                }
                start.linkTo(parent.start)
            },
            imageUrl = toppingItem.toppingImage,
            isLarge = customTopping.toppingState.selectedSide() != 0 && customTopping.canHaveExtra
        )

        // Side buttons appear only for an available topping, and level buttons only once it is
        // selected and allows extra.
        if(isToppingAvailable) {
            // Side taps are forwarded with false as the second argument, which keeps them apart
            // from the level-button calls that share onToppingSelection.
            ToppingSelection(
                modifier = Modifier.constrainAs(toppingSelection) {
                    top.linkTo(toppingName.bottom)
                    end.linkTo(parent.end)
                },
                toppingIndex = index,
                selectedSide = selectedToppingSideId,
                onSelect = {
                    onToppingSelection(it, false)
                }
            )

            if(customTopping.toppingState.selectedSide() != 0 && customTopping.canHaveExtra ){
                ShowToppingLevelButtons(
                    modifier = Modifier.constrainAs(toppingLevelButtons) {
                        top.linkTo(toppingSelection.bottom)
                        end.linkTo(parent.end)
                    },
                    index = index,
                    customTopping = customTopping,
                    uiState = uiState,
                    onIndexSelected = onToppingSelection
                )
            }

        } else {
            // Names the currently selected crust in the unavailable message, and uses an empty
            // string when no crust is set.
            TextComponents.BodySmallText(
                modifier = Modifier
                    .constrainAs(toppingLevelButtons) {
                        top.linkTo(toppingName.bottom)
                        start.linkTo(parent.start)
                        bottom.linkTo(toppingImage.top)
                    }
                    .padding(start = 16.dp),
                text = stringResource(
                    id = R.string.builder_topping_unavailable_android,
                    uiState.selectedCrust?.crustName.toStringOrEmpty()
                ),
                fontSize = 12.sp,
                color = R.color.card_expired_red,
                style = TextComponents.labelStyle
            )

        }
    }
}

/**
 * Shows a header row and then one ToppingItemContent per entry in uiState.toppingOptions, with
 * every event sent to onSelect.
 */
@Composable
fun ToppingOptions(
    uiState: PizzaBuilderUiState,
    onSelect: (NortaVoBuilderEvent) -> Unit = { }
) {
    val lazyListState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        state = lazyListState
    ) {

        // The header is its own list item, placed ahead of the counted topping items.
        item { selectToppingHeaderLambda() }

        // Items are keyed by topping id (ToppingKeyMapper), so a key follows its topping.
        items(
            count = uiState.toppingOptions.size,
            key = ToppingKeyMapper.let { IndexedToppingRenderer(it,uiState.toppingOptions) },
            contentType = ToppingContentType(uiState.toppingOptions
            )
        ) { index ->
            ToppingItemContent(
                items = uiState.toppingOptions,
                state = uiState,
                onChange = onSelect,
                outerChangedFlags = 0
            )(this, index)
        }
    }
}











/**
 * Shows Regular and Extra as a two-segment choice, and its segment index comes from the same level
 * calculation that ToppingItem uses.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowToppingLevelButtons(
    index: Int,
    customTopping: CustomTopping,
    uiState: PizzaBuilderUiState,
    modifier: Modifier = Modifier,
    onIndexSelected: (Int, Boolean) -> Unit
)  {
    val buttonNamesList = listOf(
        stringResource(R.string.builder_regular),
        stringResource(R.string.builder_extra)
    )

    val selectedTopping = uiState.selectedToppings?.find {
        it.topping.toppingCode == customTopping.topping.toppingCode
    }.let {
        it?.toppingState
    }

    // Only level 3 maps to index 1 (Extra), and every other level maps to 0 (Regular). For
    // example, wholeState 2 gives 3 and so selects Extra. The index is null when the topping is
    // not in uiState.selectedToppings.
    val selectedIndex: Int? = selectedTopping?.let {
        val wholeLevel = when(it.wholeState) {
            1 -> 2
            2 -> 3
            else -> 0
        }
        val leftLevel = when(toppingAmount(it.wholeState) + toppingAmount(it.leftState)) {
            1 -> 2
            2 -> 3
            else -> 0
        }
        val rightLevel = when(toppingAmount(it.wholeState) + toppingAmount(it.rightState)) {
            1 -> 2
            2 -> 3
            else -> 0
        }
        when(maxOf(wholeLevel,leftLevel,rightLevel)) {
            3 -> {
                1
            }
            else -> {
                0
            }
        }
    }

    SingleChoiceSegmentedButtonRow(
        modifier = modifier
            .padding(vertical = 10.dp, horizontal = 16.dp)
            .size(width = 170.dp, height = 50.dp)
    ) {
        // The row content is built from the labels, the card index and the topping, then invoked
        // inside the segmented row's scope.
        ToppingLevelButtonRowContent(
            toppingNames = buttonNamesList,
            sectionId = index,
            selectedIndex = selectedIndex,
            onSelect = onIndexSelected,
            options = customTopping
        )(this)
    }
}

// Only the portion values 1 and 2 count; any other value counts as 0.
private fun toppingAmount(state: Int): Int = when(state) {
    1 -> 1
    2 -> 2
    else -> 0
}







/**
 * Shows a topping picture at one of two fixed sizes, loaded from the cached form of the URL.
 */
@Composable
fun ToppingImage(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    isLarge: Boolean = false
) {
    // The pair holds width then height, and both sizes keep a 2:1 ratio.
    val imageSize = if(isLarge) Pair(140.dp, 70.dp) else Pair(100.dp, 50.dp)

    // The top padding is applied after size, so it falls inside the fixed box rather than adding
    // to it.
    DisplayImage(
        ImageCacheManager.ImageUrls.getCachedImageUrl(imageUrl),
        modifier = modifier
            .size(imageSize.first, imageSize.second)
            .padding(top = 5.dp)
            .clip(MaterialTheme.shapes.small)
    )
}






/**
 * Shows the topping name in a full-width row with fixed padding.
 */
@Composable
fun ToppingName(name: String, modifier: Modifier = Modifier) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TextComponents.BodySmallText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 5.dp),
            text = name,
            fontSize = 18.sp,
            style = TextComponents.labelStyle
        )
    }
}

/**
 * Draws the left, whole and right buttons and reports the chosen side id through onSelect.
 */
@Composable
fun ToppingSelection(
    toppingIndex: Int,
    selectedSide: Int,
    modifier: Modifier = Modifier,
    onSelect: (Int) -> Unit
) {

    // The display order is left, whole, right, but the ids are 2, 1 and 3. These match the values
    // that selectedSide() returns.
    val sideData = listOf(
        ToppingButtonIcons(
            target = 2,
            R.drawable.left_topping_unselected,
            R.drawable.left_topping_selected
        ),
        ToppingButtonIcons(
            target = 1,
            R.drawable.whole_topping_unselected,
            R.drawable.whole_topping_selected
        ),
        ToppingButtonIcons(
            target = 3,
            R.drawable.right_topping_unselected,
            R.drawable.right_topping_selected
        )
    )

    Row(
        modifier = modifier
            .padding(end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.Top
    ) {
        sideData.forEach { side ->
            val sideId = side.target
            val isSelected = selectedSide == sideId
            // The tag joins side, the literal and index, so the left button of card 4 is tagged
            // "left_topping_4". It serves as both test tag and content description.
            val tagOfButton = when(side.target) {
                1 -> "whole"
                2 -> "left"
                3 -> "right"
                else -> ""
            } + "_topping_" + toppingIndex

            // Each button clears its own semantics, so screen readers reach side choices through
            // the card's custom actions instead of separate nodes.
            Image(
                modifier = Modifier
                    .size(42.dp)
                    .withResourceTestTag(tagOfButton)
                    .clip(MaterialTheme.shapes.extraSmall)
                    .clearAndSetSemantics {  }
                    .clickable(
                        onClick = SelectedIndexCallback(
                            selected = isSelected,
                            selectionState = side,
                            onIndexSelected = onSelect
                        )
                    ),
                painter = if(isSelected) {
                    // The selected icon is shown only when selectedSide equals this button's id,
                    // so at most one of the three is highlighted.
                    painterResource(side.selectedIcon)
                } else {
                    painterResource(side.unselectedIcon)
                },
                contentDescription = tagOfButton,
            )
        }
    }
}

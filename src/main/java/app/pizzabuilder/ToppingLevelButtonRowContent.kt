/*
 * Draws one segmented button per topping label inside a single-choice segmented button row, and is
 * called with that row's scope. Each button's shape depends on its position in the list. It is
 * selected when its index equals selectedIndex. Its click handler is a remembered
 * ToppingSelectLambda built from the current selection, its own index, onSelect and options.
 * sectionId is used only in the test tags, so that buttons in different sections get different
 * tags.
 */
package app.pizzabuilder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.topping.CustomTopping
import app.ui.components.BodySmallText
import app.ui.components.TextComponents
import app.ui.components.withResourceTestTag
import com.alvolio.R

class ToppingLevelButtonRowContent(
    private val toppingNames: List<String>,
    private val sectionId: Int,
    private val selectedIndex: Int?,
    private val onSelect: (Int, Boolean) -> Unit,
    private val options: CustomTopping,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: SingleChoiceSegmentedButtonRowScope) {
        // Labels are drawn in list order. The index sets both the button's shape and whether it
        // matches selectedIndex.
        for ((index, label) in toppingNames.withIndex()) {
            // For example, label "Extra" with sectionId 2 gets the tag "extra_topping_2".
            // clearAndSetSemantics {} removes the semantics of the button and its text child, so
            // no label or role is exposed from them.
            val modifier = Modifier.size(width = 95.dp, height = 40.dp)
                .withResourceTestTag("${label.lowercase()}_topping_$sectionId")
                .clearAndSetSemantics {}
            // With count 3 and 3dp corners, the first button rounds only its start corners, the
            // last button only its end corners, and the middle button is square.
            val shape = SegmentedButtonDefaults.itemShape(
                index = index,
                count = toppingNames.size,
                baseShape = SegmentedButtonDefaults.baseShape.copy(CornerSize(3.dp))
            )
            // A null selectedIndex leaves every button unselected.
            val selected = selectedIndex != null && index == selectedIndex
            scope.SegmentedButton(
                selected = selected,
                onClick = remember(selectedIndex, index, onSelect, options) {
                    ToppingSelectLambda(selectedIndex, index, onSelect, options)
                },
                shape = shape,
                modifier = modifier,
                colors = SegmentedButtonDefaults.colors(
                    activeContainerColor = colorResource(id = R.color.lce_orange),
                    activeBorderColor = colorResource(id = R.color.lce_orange),
                    inactiveBorderColor = colorResource(id = R.color.border_grey),
                ),
                icon = emptyLambda,
            ) {
                // The text is white on the orange selected background and dark grey otherwise.
                BodySmallText(
                    text = label,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    color = if (selected) R.color.white else R.color.dark_grey,
                    style = TextComponents.labelStyle
                )
            }
        }
    }
}

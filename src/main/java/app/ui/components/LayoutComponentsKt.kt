/*
 * Shared Compose layout pieces for the app's screens: a grey divider, a tab row with an orange
 * rounded indicator, a bordered row that behaves as a radio option, a padded scrolling column, and
 * a modifier that exposes test tags as resource ids. RadioButtonRow takes its outline from
 * getBorderStroke, so the outline turns dark orange when the row is selected and grey otherwise.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.alvolio.R
import kotlinx.coroutines.launch

@Composable
fun ItemDivider() {
    HorizontalDivider(
        color = colorResource(id = R.color.grey_divider)
    )
}

@Composable
fun LCTabRow(
    tabIndex: Int,
    selectedTabIndex: Int,
    tabContent: @Composable () -> Unit,
) {
    TabRow(
        selectedTabIndex = selectedTabIndex,
        indicator = { tabPositions ->
            TabRowDefaults.PrimaryIndicator(
                modifier = with(TabRowDefaults) {
                    // The indicator is placed by tabIndex, not selectedTabIndex, and tabIndex must
                    // be within the range of tabPositions or the lookup throws.
                    Modifier.tabIndicatorOffset(tabPositions[tabIndex])
                }
                    .background(
                        color = colorResource(R.color.lce_orange),
                        shape = RoundedCornerShape(
                            bottomEnd = 3.dp,
                            bottomStart = 3.dp,
                        )
                    ),
                height = 4.dp,
            )
        },
        divider = { HorizontalDivider(color = Color.Transparent) }
    ) { tabContent() }
}

@Composable
fun RadioButtonRow(
    selected: Boolean,
    onClickAction: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // This scope is tied to the composable and is cancelled when the row leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val borderStroke = getBorderStroke(isSelected = selected)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(58.dp)
            .clip(RoundedCornerShape(3.dp))
            .border(borderStroke, RoundedCornerShape(3.dp))
            .selectable(
                selected = selected,
                onClick = {
                    coroutineScope.launch {
                        // The action is launched in a coroutine instead of being called directly
                        // inside the click handler.
                        onClickAction()
                    }
                },
                role = Role.RadioButton,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

@Composable
fun ScrollableColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .then(Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState())),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = { content() }
    )

}

// Exposes the tag as an Android resource id so UI tests can find the node by id.
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.withResourceTestTag(resourceId: String) = semantics {
    // For example, a resourceId of "submit" gives the tag "com.alvolio:id/submit".
    testTag = "com.alvolio:id/$resourceId"
    testTagsAsResourceId = true
}

@Composable
fun getBorderStroke(isSelected: Boolean = false): BorderStroke {
    return BorderStroke(
        width = 1.dp,
        color = colorResource(id = if (isSelected) R.color.lce_dark_orange else R.color.border_grey)
    )
}

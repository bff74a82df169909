/*
 * Renders the crust picker as a lazy column with one header item followed by one row per entry in
 * uiState.crustOptions. The key, content type and row content for each entry come from
 * IndexedCrustRenderer, CrustContentType and CrustItemContent, and all three are built from the
 * same list. CrustItem draws a single row as a radio button with the crust name, and the whole row
 * handles the click.
 */
package app.pizzabuilder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nortavo.PizzaBuilderUiState
import app.topping.Crust
import app.ui.components.BodySmallText
import app.ui.components.RadioButtonRow
import app.ui.components.TextComponents
import app.ui.helpers.toStringOrEmpty
import com.alvolio.storemenu.cpb.NortaVoBuilderEvent

@Composable
fun CrustOptions(
    uiState: PizzaBuilderUiState,
    modifier: Modifier = Modifier,
    onSelect: (NortaVoBuilderEvent) -> Unit = {},
) {
    // selectableGroup marks the radio rows as one group of choices for accessibility services.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .selectableGroup(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The header is added as its own item. Because of this, the index passed to the crust
        // items block starts at 0 for the first crust and is not shifted by the header.
        item(content = CrustOptionsSingletons.selectCrustHeaderLambda)
        // This is read once, so the count, keys, content types and item content all use the same
        // list.
        val crustOptions = uiState.crustOptions
        // Items are keyed by crust code (CrustKeyMapper), so a key follows its crust.
        items(
            count = crustOptions.size,
            key = CrustKeyMapper.let { keyMap -> IndexedCrustRenderer(keyMap, crustOptions) },
            contentType = CrustContentType(crustOptions),
            itemContent = { index -> CrustItemContent(
                items = crustOptions,
                state = uiState,
                onSelect = onSelect,
                outerChangedFlags = 0
            )(this, index) }
        )
    }
}

/**
 * The click is handled by RadioButtonRow for the whole row. The RadioButton gets onClick = null,
 * so it only shows the selected state and is not a second touch target.
 */
@Composable
fun CrustItem(crustOption: Crust, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    RadioButtonRow(onClickAction = onClick, selected = selected, modifier = modifier) {
        RadioButton(
            selected = selected,
            onClick = null,
            modifier = Modifier.padding(start = 12.dp)
        )
        BodySmallText(
            text = toStringOrEmpty(crustOption.crustName),
            modifier = Modifier.padding(start = 5.dp),
            fontSize = 18.sp,
            style = TextComponents.labelStyle
        )
    }
}

/*
 * Renders a lazy list of option groups taken from the UI state. Each group is a header followed by
 * one radio row per choice. Tapping a row that is not yet selected builds an
 * UpdateSelectedCustomOption event with that option and its group's id, then passes the event up
 * through onOptionSelected. The rows keep no selection state of their own, so what they show comes
 * only from each Option's selected flag in the state passed in.
 */
package app.pizzabuilder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.nortavo.PizzaBuilderUiState
import app.ui.components.RadioButtonRow
import app.ui.components.TextComponents
import app.ui.components.withResourceTestTag
import app.ui.helpers.toStringOrEmpty
import com.alvolio.storemenu.cpb.NortaVoBuilderEvent
import com.alvolio.webservice.json.CustomOption
import com.alvolio.webservice.json.Option

@Composable
fun CustomOption(
    customOption: CustomOption,
    modifier: Modifier = Modifier,
    onOptionSelected: (NortaVoBuilderEvent) -> Unit = {}
) {
    // Test tags are built from this value. An abbreviation "CR" gives the tags "cr_option_header",
    // "cr_1", "cr_2" and so on. A null abbreviation is interpolated as "null".
    val lowerCaseAbbreviation = customOption.abbreviation?.lowercase()
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        TextComponents.NortaVoHeaderTitle(
            title = customOption.title.toStringOrEmpty(),
            modifier = Modifier
                .withResourceTestTag("${lowerCaseAbbreviation}_option_header"),
            true
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The index plus one gives row tags that count from 1, not 0.
        customOption.options.forEachIndexed { index, option ->
            CustomOptionRow(
                option = option,
                modifier = Modifier
                    .withResourceTestTag("${lowerCaseAbbreviation}_${index + 1}"),
                onOptionClick = {
                    if (!option.selected) {
                        // Reached only for a row that is not already selected, so tapping the
                        // current choice again sends no event.
                        val updateSelectedAction = NortaVoBuilderEvent.UpdateSelectedCustomOption(
                            selectedOption = option,
                            selectedOptionId = customOption.id.toStringOrEmpty()
                        )

                        onOptionSelected(updateSelectedAction)
                    }
                }
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Composable
fun CustomOptionRow(
    option: Option,
    onOptionClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The inner RadioButton has a null onClick, so the whole row takes the tap through
    // onClickAction and the radio only mirrors option.selected.
    RadioButtonRow(
        selected = option.selected,
        modifier = modifier,
        onClickAction = onOptionClick,
        content = {
            RadioButton(
                selected = option.selected,
                modifier = Modifier
                    .padding(start = 12.dp),
                onClick = null
            )

            TextComponents.BodySmallText(
                text = option.value.toStringOrEmpty(),
                fontSize = 18.sp,
                modifier = Modifier
                    .padding(start = 5.dp),
                style = TextComponents.labelStyle
            )
        }
    )
}

@Composable
fun CustomOptions(
    uiState: PizzaBuilderUiState,
    modifier: Modifier = Modifier,
    onOptionSelected: (NortaVoBuilderEvent) -> Unit = {}
) {
    // selectableGroup tells accessibility services that the list's children form a set of
    // selectable items.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .selectableGroup(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Lazy list keys must be unique, so no two groups may share the same id string.
        items(
            items = uiState.customOptions,
            key = { option ->
                option.id.toStringOrEmpty()
            }
        ) { option ->
            CustomOption(customOption = option, onOptionSelected = onOptionSelected)
        }
    }
}

/*
 * Draws one crust row of a lazy indexed list. invoke records whether the item scope and the index
 * changed, and skips the row when Compose allows it. Otherwise it casts the item to Crust and
 * passes it, with a 1-based index, to renderCrust. renderCrust marks the row selected when the
 * crust equals state.selectedCrust, tags it, and gives CrustItem a click handler kept in the
 * composer's remembered slot.
 */
package app.pizzabuilder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.collections.SelectedToppings
import app.nortavo.PizzaBuilderUiState
import app.topping.Crust
import app.ui.components.withResourceTestTag
import com.alvolio.storemenu.cpb.NortaVoBuilderEvent

class CrustItemContent(
    private val items: SelectedToppings,
    private val state: PizzaBuilderUiState,
    private val onSelect: (NortaVoBuilderEvent) -> Unit,
    outerChangedFlags: Int
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int, changedFlags: Int = 0) {
        val composer = currentComposer
        // Marks whether the item scope and the index changed since the last composition
        var dirty = changedFlags
        // Bits 1 to 3 describe the item scope. When the caller left them empty, composer.changed
        // decides: 4 means changed and 2 means unchanged.
        if ((changedFlags and 0xe) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changedFlags
        }
        // Bits 4 to 6 describe the index in the same way: 32 when it changed, 16 when not.
        if ((changedFlags and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs every checked slot marked unchanged. An unchanged scope and index give 2
        // or 16 = 18, and reaching 146 also needs bit 128 from the incoming flags.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1091073711, dirty, -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)"
                )
            }
            // Throws ClassCastException when the item at this index is not a Crust.
            val crust = items[index] as Crust
            val itemIndex = index + 1
            renderCrust(crust, itemIndex, state, onSelect, composer, dirty)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    @Composable
    private fun renderCrust(
        crust: Crust,
        index: Int,
        state: PizzaBuilderUiState,
        onSelect: (NortaVoBuilderEvent) -> Unit,
        composer: Composer,
        flags: Int
    ) {
        // The row at index 0 in invoke gets the tag crust_1.
        val testTag = "crust_$index"
        val selected = crust == state.selectedCrust
        val modifier = Modifier.withResourceTestTag(testTag)
        val itemFlags = (((flags and 0x70) or (flags and 0xe)) shr 6) and 0xe
        // Reuses the click action while crust, state and callback stay the same
        composer.startReplaceableGroup(1618982084)
        // Uses the non-short-circuit or so that every changed call runs and stores its argument.
        val invalid = composer.changed(crust) or composer.changed(state) or composer.changed(onSelect)
        var onClick = composer.rememberedValue()
        if (invalid || onClick == Composer.Empty) {
            onClick = CrustSelectAction(crust, state, onSelect)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceableGroup()
        CrustItem(crust, selected, onClick as () -> Unit, modifier)
    }
}

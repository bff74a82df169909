/*
 * Draws one topping row of a lazy indexed list. invoke records whether the item scope and the
 * index changed, and skips the row when Compose allows it. Otherwise renderTopping casts the item
 * to CustomTopping and shows it through ToppingItem with a 1-based index. Option changes from the
 * row reach onChange through a ToppingToggleAction. That action is remembered in the composer and
 * rebuilt only when onChange or the topping changes.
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
import app.topping.CustomTopping
import com.alvolio.storemenu.cpb.NortaVoBuilderEvent

class ToppingItemContent(
    private val items: SelectedToppings,
    private val state: PizzaBuilderUiState,
    private val onChange: (NortaVoBuilderEvent) -> Unit,
    private val outerChangedFlags: Int
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int, changedFlags: Int = 0) {
        val composer = currentComposer
        // Marks whether the item scope and the index changed since the last composition
        var dirty = changedFlags
        // Bits 1 to 3 describe the item scope. When the caller set none of them, composer.changed
        // yields 4 for changed or 2 for unchanged.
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
            renderTopping(index, items, state, onChange, composer, dirty)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    @Composable
    private fun renderTopping(
        index: Int,
        items: SelectedToppings,
        state: PizzaBuilderUiState,
        onChange: (NortaVoBuilderEvent) -> Unit,
        composer: Composer,
        changedFlags: Int
    ) {
        // Throws ClassCastException when the item at this index is not a CustomTopping.
        val topping = items[index] as CustomTopping
        // The item at index 0 is passed to ToppingItem as 1.
        val itemIndex = index + 1
        val itemFlags = (((changedFlags and 0x70) or (changedFlags and 0xe)) shr 3) and 0x70
        // Reuses the option callback while callback and topping stay the same
        composer.startReplaceableGroup(511388516)
        // Uses the non-short-circuit or so that both changed calls run and store their arguments.
        val invalid = composer.changed(onChange) or composer.changed(topping)
        var onToppingOptionUpdated = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered in this slot yet, as on the first
        // composition.
        if (invalid || onToppingOptionUpdated == Composer.Empty) {
            onToppingOptionUpdated = ToppingToggleAction(onChange, topping)
            composer.updateRememberedValue(onToppingOptionUpdated)
        }
        composer.endReplaceableGroup()
        ToppingItem(
            itemIndex,
            topping,
            state,
            Modifier,
            onToppingOptionUpdated as (Int, Boolean) -> Unit,
        )
    }
}

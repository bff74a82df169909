/*
 * Calls ToppingName again with the flags, modifier and test tag captured when this object was
 * built, acting as a callback that receives a Composer and an Int.
 */
package app.pizzabuilder

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class CrustSectionUpdateBlock(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val testTag: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, resolvedChangedFlags: Int) {
        // Recomposes with the captured flags; the passed-in flags are not used
        val nextChangedFlags = updateChangedFlags(changedFlags or 1)
        ToppingName(nextChangedFlags, defaultFlags, composer, modifier, testTag)
    }
}

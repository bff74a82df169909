/*
 * Holds a topping's whole, left and right levels and whether extra is allowed.
 */
package app.topping

import androidx.compose.runtime.Stable

@Stable
data class ToppingState(var wholeState: Int, var leftState: Int, var rightState: Int, val canHaveExtra: Boolean) {
    fun selectedSide(): Int {
        // Whole is checked before left and right, so whole=1 and left=2 gives 1. The result is 0
        // only when all three levels are 0.
        return if (wholeState != 0) 1 else if (leftState != 0) 2 else if (rightState != 0) 3 else 0
    }
}

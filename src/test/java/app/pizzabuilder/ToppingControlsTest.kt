/*
 * Calls the pizza builder's topping callbacks directly, with no views. SelectedIndexCallback is
 * built with the left-side icons and ToppingToggleAction with a pepperoni topping, and each test
 * captures what the callback reports.
 */
package app.pizzabuilder

import app.topping.CustomTopping
import app.topping.Topping
import app.topping.ToppingState
import com.alvolio.R
import com.alvolio.storemenu.cpb.NortaVoBuilderEvent
import org.junit.Assert.assertEquals
import org.junit.Test

/** Pizza builder: a topping goes on a side or the whole pizza, and its level changes are reported whole. */
class ToppingControlsTest {
    private val left = ToppingButtonIcons(2, R.drawable.left_topping_unselected, R.drawable.left_topping_selected)

    @Test
    fun tappingASidePicksItAndTappingItAgainTakesTheToppingOff() {
        var side = -1
        // When not yet selected, invoking the callback reports the side index 2 given to the
        // icons.
        SelectedIndexCallback(false, left) { side = it }()
        assertEquals(2, side)

        // When already selected, it reports 0 instead, which takes the topping off.
        SelectedIndexCallback(true, left) { side = it }()
        assertEquals(0, side)
    }

    @Test
    fun aLevelChangeCarriesTheLevelWhetherItIsOnAndTheTopping() {
        val pepperoni = CustomTopping(Topping(toppingId = 1, toppingName = "Pepperoni"), true, ToppingState(1, 0, 0, true))
        var event: NortaVoBuilderEvent? = null

        // Level 1 and true reach the event unchanged, together with the same topping.
        ToppingToggleAction({ event = it }, pepperoni)(1, true)

        assertEquals(NortaVoBuilderEvent.UpdateSelectedToppingOption(1, true, pepperoni), event)
    }
}

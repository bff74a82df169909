/*
 * Wraps onChange so that a row reporting an option level index and an enabled flag sends an
 * UpdateSelectedToppingOption event for the captured topping.
 */
package app.pizzabuilder

import app.topping.CustomTopping
import com.alvolio.storemenu.cpb.NortaVoBuilderEvent

class ToppingToggleAction(
    private val onChange: (NortaVoBuilderEvent) -> Unit,
    private val topping: CustomTopping
) : Function2<Int, Boolean, Unit> {
    override fun invoke(levelIndex: Int, enabled: Boolean) {
        onChange(
            NortaVoBuilderEvent.UpdateSelectedToppingOption(
                levelIndex,
                enabled,
                topping
            )
        )
    }
}

package app.pizzabuilder

import app.nortavo.PizzaBuilderUiState
import app.topping.Crust
import com.alvolio.storemenu.cpb.NortaVoBuilderEvent

class CrustSelectAction(
    private val crust: Crust,
    private val state: PizzaBuilderUiState,
    private val onSelect: (NortaVoBuilderEvent) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Tapping the crust that is already selected sends no event. The check uses Crust
        // equality.
        if (crust != state.selectedCrust) {
            onSelect(NortaVoBuilderEvent.UpdateSelectedCrust(crust))
        }
    }
}

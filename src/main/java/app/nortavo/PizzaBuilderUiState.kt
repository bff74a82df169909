/*
 * Holds the immutable screen state for the pizza builder: the chosen crust, the crust, topping and
 * option lists on offer, the toppings picked, and optional cheese-warning and error texts. Every
 * field has a default, so PizzaBuilderUiState() gives an empty starting state.
 */
package app.nortavo

import androidx.compose.runtime.Immutable
import com.alvolio.webservice.json.CustomOption
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.topping.Crust
import app.topping.CustomTopping

@Immutable
data class PizzaBuilderUiState(
    val selectedCrust: Crust? = null,

    // Lists
    val crustOptions: ImmutableList<Crust> = persistentListOf(),
    val toppingOptions: ImmutableList<CustomTopping> = persistentListOf(),
    val customOptions: ImmutableList<CustomOption> = persistentListOf(),
    val selectedToppings: ImmutableList<CustomTopping> = persistentListOf(),

    val cheeseWarningMessage: String? = null,
    val errorMessage: String? = null,
)

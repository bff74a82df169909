package app.topping

import androidx.compose.runtime.Stable

/**
 * canHaveExtra is also held in ToppingState; nothing keeps the two equal.
 */
@Stable
data class CustomTopping(
    val topping: Topping,
    val canHaveExtra: Boolean,
    val toppingState: ToppingState,
)

/** The topping's whole, left and right levels. */
val CustomTopping.state: ToppingState
    get() = toppingState

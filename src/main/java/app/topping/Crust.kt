/*
 * Read-only crust option with ids, name, image references and topping limits, marked @Stable for
 * Compose; numeric fields default to 0 and text fields default to null.
 */
package app.topping

import androidx.compose.runtime.Stable

@Stable
data class Crust(
    val crustItemId: Int = 0,
    val crustMenuItemCode: String? = null,
    val crustName: String? = null,
    val maxToppings: Int = 0,
    val toppingsThreshold: Int = 0,
    val toppingsThresholdMessage: String? = null,
    val crustImageUuid: String? = null,
    val crustImageUrl: String? = null,
)

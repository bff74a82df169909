package com.alvolio.custom

import com.alvolio.webservice.json.CrustToppingImage
import com.alvolio.webservice.json.Topping
import com.alvolio.webservice.json.ToppingHighlight

/**
 * A topping of the custom builder: the menu's topping, its image for each crust (keyed by the
 * crust's menu item code), and what the guest chose for the whole pizza and each half.
 */
class CustomTopping(
    val topping: Topping,
    val crustToppingImages: Map<String, CrustToppingImage>,
    val canHaveExtra: Boolean,
) {
    val state = ToppingState(0, 0, 0, canHaveExtra)

    /** False once the builder switches the topping off for the chosen crust. */
    var active: Boolean = true
    val isActive: Boolean get() = active

    val toppingCode: String? get() = topping.toppingCode
    val toppingName: String? get() = topping.toppingName
    val toppingId: Int get() = topping.toppingId
    val caloriesText: String? get() = topping.toppingCaloriesText

    // The names the topping overlay binding reads: the topping's image and its spoken label.
    val toppingImageUrl: String? get() = topping.toppingImage
    val accessibilityLabel: String? get() = toppingName

    fun setHighlighted(highlighted: Boolean) = state.setHighlighted(highlighted)

    /** The menu's highlight image for where the topping sits (whole or a half, regular or extra). */
    val toppingHighlightedImageUrl: String?
        get() {
            val highlight = toppingHighlight ?: return null
            return when {
                state.wholeState != 0 -> if (state.wholeState == 2) highlight.wholeExtra else highlight.whole
                state.leftState != 0 -> if (state.leftState == 2) highlight.leftExtra else highlight.left
                state.rightState != 0 -> if (state.rightState == 2) highlight.rightExtra else highlight.right
                else -> null
            }
        }

    companion object {
        /** The builder menu's highlight images, shared by every topping. */
        var toppingHighlight: ToppingHighlight? = null
    }
}

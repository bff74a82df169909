package com.alvolio.custom

import com.alvolio.webservice.json.CrustToppingImage
import com.alvolio.webservice.json.Topping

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
}

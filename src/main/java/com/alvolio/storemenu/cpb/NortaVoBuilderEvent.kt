/*
 * The builder screen's user actions form a sealed hierarchy, so a `when` over them can be
 * exhaustive. Actions without data are singleton objects. Actions that carry data are data
 * classes, which compare by value.
 */
package com.alvolio.storemenu.cpb

import androidx.compose.runtime.Stable
import app.topping.CustomTopping
import app.topping.Crust
import com.alvolio.webservice.json.Option

@Stable
sealed class NortaVoBuilderEvent {
    data object DismissErrorDialog : NortaVoBuilderEvent()
    data object OnAddToCart : NortaVoBuilderEvent()
    data class LogTabEvent(val event: String) : NortaVoBuilderEvent()
    data class UpdateSelectedCrust(val selectedCrust: Crust) : NortaVoBuilderEvent()
    data class UpdateSelectedToppingOption(
        val target: Int,
        val toppingLevelChanged: Boolean,
        val customTopping: CustomTopping,
    ) : NortaVoBuilderEvent()

    data class UpdateSelectedCustomOption(val selectedOption: Option, val selectedOptionId: String) :
        NortaVoBuilderEvent()

    data class RemoveOrKeepCheeseTopping(val removeCheese: Boolean) : NortaVoBuilderEvent()
}

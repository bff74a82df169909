package com.alvolio.storemenu.cpb

import androidx.compose.runtime.Stable
import app.topping.CustomTopping2
import app.topping.Crust2
import com.alvolio.webservice.json.Option

/**
 * Marked stable so Compose can treat these events as stable parameters and skip recomposition when
 * an event compares equal to the previous one.
 */
@Stable
sealed class NortaVoBuilderEvent {
    data object DismissErrorDialog : NortaVoBuilderEvent()
    data object OnAddToCart : NortaVoBuilderEvent()
    data class LogTabEvent(val event: String) : NortaVoBuilderEvent()
    data class UpdateSelectedCrust(val selectedCrust: Crust2) : NortaVoBuilderEvent()
    data class UpdateSelectedToppingOption(
        val target: Int,
        val toppingLevelChanged: Boolean,
        val customTopping: CustomTopping2,
    ) : NortaVoBuilderEvent()

    data class UpdateSelectedCustomOption(val selectedOption: Option, val selectedOptionId: String) :
        NortaVoBuilderEvent()

    data class RemoveOrKeepCheeseTopping(val removeCheese: Boolean) : NortaVoBuilderEvent()
}

/*
 * Gives a topping's name as a String through toStringOrEmpty, usable wherever a (CustomTopping) ->
 * String is expected.
 */
package custom.menu

import com.alvolio.custom.CustomTopping
import app.ui.helpers.toStringOrEmpty

object ToppingNameFunction : (CustomTopping) -> String {
    override fun invoke(topping: CustomTopping): String {
        return topping.toppingName.toStringOrEmpty()
    }
}

/*
 * Holds tip screen state: a tip amount that starts at zero, and a column value taken from the
 * delivery data when the cart's order mode is 4, otherwise from the cart state.
 */
package delivery

import androidx.lifecycle.ViewModel
import app.cart.CartState
import com.alvolio.util.StringUtil
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.Delivery
import app.factory.LocaleManager

class TipViewModel(
    val cartState: CartState,
    val delivery: Delivery,
    val resourceProvider: ResourceUtil,
    val localeManager: LocaleManager
): ViewModel() {

    var tipAmount = 0.0

    val stringUtil = StringUtil

    val tipColumn: Int
        get() = if (isDelivery()) {
            delivery.tipSelectColumn
        } else {
            cartState.pointsEarned
        }

    fun isDelivery(): Boolean {
        // order mode 4 is delivery
        return cartState.orderMode == 4
    }

}

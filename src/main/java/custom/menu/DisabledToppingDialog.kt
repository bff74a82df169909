/*
 * Builds an alert saying that a topping is disabled, naming the topping and the selected crust,
 * with a single negative button.
 */
package custom.menu

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.alvolio.R
import com.alvolio.custom.CustomTopping
import com.alvolio.custom.ToppingSelectionManager
import app.ui.helpers.addNegativeButton

class DisabledToppingDialog(
    private val context: Context,
    private val topping: CustomTopping,
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        // The crust is read when the dialog is built, so its name is the one selected at that
        // moment. With no crust selected, a null name goes into the format arguments.
        val crust = ToppingSelectionManager.crust
        builder.setMessage(
            context.getString(
                R.string.cpb_error_disabled_topping_android,
                topping.toppingName,
                crust?.crustName,
            ),
        )
        builder.addNegativeButton()
    }
}

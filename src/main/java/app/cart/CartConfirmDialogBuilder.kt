/*
 * Fills a confirmation dialog with the given message; the positive button runs CartRefreshObserver
 * to refetch cart totals, and the negative button gets no handler here.
 */
package app.cart

import androidx.appcompat.app.AlertDialog
import app.ui.helpers.negativeButton
import app.ui.helpers.positiveButton
import com.alvolio.cart.CartFragment

class CartConfirmDialogBuilder(val fragment: CartFragment, val message: String) : Function1<AlertDialog.Builder, Unit> {
    override fun invoke(alertDialogBuilder: AlertDialog.Builder) {
        val builder = alertDialogBuilder
        builder.setMessage(this.message)
        positiveButton(builder, onClick = CartRefreshObserver(this.fragment))
        negativeButton(builder)
    }
}

/*
 * Fills an AlertDialog builder with the clear-cart prompt, a continue button wired to
 * ClearCartConfirmHandler, and a default negative button.
 */
package app.storemenu

import androidx.appcompat.app.AlertDialog
import app.ui.helpers.addNegativeButton
import app.ui.helpers.addPositiveButton
import com.alvolio.R
import com.alvolio.storemenu.OnlineStoreMenuFragment

internal class ClearCartDialogBuilder(
    private val fragment: OnlineStoreMenuFragment,
) : (AlertDialog.Builder) -> Unit {

    override fun invoke(dialog: AlertDialog.Builder) {
        dialog.setMessage(R.string.menu_clear_cart_prompt_text)
        // Confirming only navigates back; no cart call is made here.
        dialog.addPositiveButton(
            text = fragment.getString(R.string.generic_continue),
            handleClick = ClearCartConfirmHandler(fragment),
        )
        dialog.addNegativeButton()
    }
}

/*
 * Fills an AlertDialog.Builder with a crust popup item's header as the title and its text as the
 * message. It adds a retry button whose handler rebuilds the custom item and reloads its price.
 */
package app.nortavo

import androidx.appcompat.app.AlertDialog
import app.ui.helpers.setRetryButton
import com.alvolio.storemenu.cpb.NortaVoBuilderFragment
import custom.menu.CrustSelectionPopupItem

class ErrorDialogBuilder(val dialogContent: CrustSelectionPopupItem, val fragment: NortaVoBuilderFragment) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.apply {
            setTitle(dialogContent.crustNotificationHeader)
            setMessage(dialogContent.crustNotificationText)
            setRetryButton(ReloadCustomItemHandler(fragment), 1)
        }
    }

}

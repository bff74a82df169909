/*
 * Builds the crust notification dialog from a popup item's header and text, with one button that
 * resets the builder by restarting customization.
 */
package custom.menu

import androidx.appcompat.app.AlertDialog
import app.ui.helpers.addButton
import com.alvolio.custom.CustomBuilderActivity

class ToppingErrorDialog(
  private val item: CrustSelectionPopupItem,
  private val activity: CustomBuilderActivity,
): (AlertDialog.Builder) -> Unit {
  override fun invoke(builder: AlertDialog.Builder) {
    builder.setTitle(item.crustNotificationHeader)
    builder.setMessage(item.crustNotificationText)
    builder.addButton(ResetBuilderHandler(activity))
  }
}

/*
 * Sets up an AlertDialog builder with the stored message and a positive button.
 */
package confirmorder

import androidx.appcompat.app.AlertDialog
import app.ui.helpers.addPositiveButton

class MessageDialogBuilder(private val message: String) : (AlertDialog.Builder) -> Unit {

  override operator fun invoke(value: AlertDialog.Builder) {
    with(value) {
      setMessage(message)
      addPositiveButton()
    }
  }

}

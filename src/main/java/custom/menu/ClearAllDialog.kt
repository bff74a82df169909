/*
 * Configures an alert dialog builder that asks to clear everything, with a positive button running
 * ClearToppingsHandler for the fragment and a plain cancel button.
 */
package custom.menu

import androidx.appcompat.app.AlertDialog
import app.ui.helpers.addCancelButton
import app.ui.helpers.addPositiveButton
import com.alvolio.R
import com.alvolio.custom.ListFragment

class ClearAllDialog(private val fragment: ListFragment): (AlertDialog.Builder) -> Unit {
  override fun invoke(builder: AlertDialog.Builder) {
    builder.setMessage(R.string.cpb_dialog_clear_all)
    val title = fragment.getString(R.string.cpb_dialog_clear)
    builder.addPositiveButton(title, ClearToppingsHandler(fragment))
    builder.addCancelButton()
  }
}

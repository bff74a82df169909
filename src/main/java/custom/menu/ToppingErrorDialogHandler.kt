/*
 * Shows a ToppingErrorDialog on the builder activity for each crust popup item it receives.
 */
package custom.menu

import app.ui.helpers.showDialog
import com.alvolio.custom.CustomBuilderActivity

class ToppingErrorDialogHandler(private val activity: CustomBuilderActivity) : (CrustSelectionPopupItem) -> Unit {
  override fun invoke(item: CrustSelectionPopupItem) {
    activity.showDialog(false, false, ToppingErrorDialog(item, activity))
  }
}

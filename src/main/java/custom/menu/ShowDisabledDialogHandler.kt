/*
 * On true, shows the disabled-toppings dialog on the builder activity; false shows nothing.
 */
package custom.menu

import app.ui.helpers.showDialog
import com.alvolio.custom.CustomBuilderActivity

class ShowDisabledDialogHandler(private val activity: CustomBuilderActivity) : (Boolean) -> Unit {
    override fun invoke(some: Boolean) {
        if (some)
            activity.showDialog(false, false, DisabledToppingsDialog(activity))
    }
}

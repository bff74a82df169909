package app.databinding

import android.content.Context
import app.ui.helpers.showCustomDialog
import com.alvolio.custom.CustomTopping
import com.alvolio.custom.ToppingSelectionManager
import custom.menu.DisabledToppingDialog

// The topping row's questions about a topping, answered by the builder's selection rules. As the
// row reads them, true means "not possible": the chosen crust has no image for the topping, or
// that half is at its topping limit and does not already hold this topping.

fun CustomTopping.isAvailable(): Boolean = ToppingSelectionManager.isAllowedForCrust(this) == true

fun CustomTopping.canSelectLeft(): Boolean =
    state.leftState == 0 && state.wholeState == 0 && ToppingSelectionManager.isLeftAtLimit()

fun CustomTopping.canSelectRight(): Boolean =
    state.rightState == 0 && state.wholeState == 0 && ToppingSelectionManager.isRightAtLimit()

/** Tells the guest the topping can't go on the chosen crust; true when it did. */
fun CustomTopping.showUnavailableDialog(context: Context): Boolean {
    if (!isAvailable()) return false
    context.showCustomDialog(false, false, DisabledToppingDialog(context, this))
    return true
}

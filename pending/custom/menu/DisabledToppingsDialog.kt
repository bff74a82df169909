package custom.menu

import androidx.appcompat.app.AlertDialog
import app.ui.helpers.addButton
import com.alvolio.R
import com.alvolio.custom.CustomBuilderActivity
import com.alvolio.custom.ToppingSelectionManager

class DisabledToppingsDialog(private val activity: CustomBuilderActivity) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        val vm = activity.viewModel
        // joinToString separates names with ", ", so two toppings give "A, B"; a null selection or
        // crust is passed to getString as null.
        val toppingNames =
            vm.selectedItems?.joinToString { topping ->
                topping.toppingName.orEmpty()
            }
        builder.setMessage(
            vm.resourceUtil.getString(
                R.string.cpb_error_disabled_topping_android,
                toppingNames,
                ToppingSelectionManager.crust?.crustName
            )
        )
        // The only button removes the listed toppings.
        builder.addButton(RemoveDisabledToppingsHandler(activity))
    }
}

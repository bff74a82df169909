package custom.menu

import app.ui.helpers.toStringOrEmpty
import com.alvolio.custom.CustomBuilderActivity
import com.alvolio.custom.ToppingSelectionManager

class RemoveDisabledToppingsHandler(private val activity: CustomBuilderActivity) : (Int) -> Unit {
    override fun invoke(some: Int) {
        val vm = activity.viewModel
        // A null selection skips removal but still runs checkCrustPopup. Each topping is removed
        // from the selection and from both crust sides.
        vm.selectedItems?.forEach { topping ->
            val appContext = vm.appContext
            ToppingSelectionManager.removeTopping(appContext, topping.toppingCode)
            ToppingSelectionManager.crust?.run {
                removeLeftView(topping.toppingCode.toStringOrEmpty())
                removeRightView(topping.toppingCode.toStringOrEmpty())
            }
            ToppingSelectionManager.updateLimitState(appContext)
        }
        vm.checkCrustPopup()
    }
}

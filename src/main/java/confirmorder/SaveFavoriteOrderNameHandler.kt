/*
 * On true, saves the typed order name as a favorite: it hides the keyboard, then starts a data
 * load on the confirmation view model.
 */
package confirmorder

import com.alvolio.confirmorder.OrderConfirmationActivity
import app.ui.helpers.hideKeyboard

internal class SaveFavoriteOrderNameHandler(private val activity: OrderConfirmationActivity) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        activity.apply {
            if (p1) {
                // The name is trimmed first, so surrounding spaces are not saved.
                binding.headerLayoutBinding.orderNameInput.text.toString()
                    .trim()
                    .also {
                        binding.headerLayoutBinding.orderNameInput.hideKeyboard()
                        viewModel.launchDataLoad { addFavoriteOrderCoroutine(viewModel, it) }
                    }
            }
        }
    }
}

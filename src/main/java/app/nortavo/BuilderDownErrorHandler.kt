/*
 * Callback for a builder-down signal. On true, it builds error-dialog directions from three string
 * resources, the builder destination id and the current store info, then navigates with the
 * fragment's NavController.
 */
package app.nortavo

import androidx.navigation.fragment.findNavController
import dialogs.DialogFactory
import app.ui.helpers.navigateIfPossible
import com.alvolio.R
import com.alvolio.storemenu.cpb.NortaVoBuilderFragment

class BuilderDownErrorHandler(val fragment: NortaVoBuilderFragment) : (Boolean) -> Unit {
    override fun invoke(isBuilderDown: Boolean) {
        // A false signal is ignored, so this never dismisses an error that is already showing.
        if (isBuilderDown) {
            fragment.apply {
                // The dialog's destination is nortaVoBuilderFragment, and it carries the
                // current store's info.
                val errorDirections =
                    DialogFactory.createErrorDirections(
                        getString(R.string.error_oh_no),
                        getString(R.string.cpb_builder_down_android),
                        getString(R.string.generic_go_back_error),
                        R.id.nortaVoBuilderFragment,
                        null,
                        viewModel.store.storeInfo,
                    )
                navigateIfPossible(findNavController(), errorDirections)
            }
        }
    }

}

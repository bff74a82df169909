/*
 * Shows an error dialog for a crust popup item in the fragment's context, with the content
 * supplied by ErrorDialogBuilder. requireContext throws if the fragment is not attached.
 */
package app.nortavo

import app.ui.helpers.showDialog
import com.alvolio.storemenu.cpb.NortaVoBuilderFragment
import custom.menu.CrustSelectionPopupItem

class ShowErrorDialogHandler(val fragment: NortaVoBuilderFragment) : (CrustSelectionPopupItem) -> Unit {
    override fun invoke(dialogContent: CrustSelectionPopupItem) {
        val context = fragment.requireContext()
        context.showDialog(false, false, ErrorDialogBuilder(dialogContent, fragment))
    }

}

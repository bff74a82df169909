/*
 * Shows each message it receives on the profile follow-up screen in an alert dialog with no title.
 */
package app.account

import app.ui.helpers.showAlertDialog
import com.alvolio.account.ProfileFollowUpFragment

class ProfileFollowUpMessageObserver(private val fragment: ProfileFollowUpFragment) : (String) -> Unit {

    override fun invoke(message: String) {
        with(fragment) {
            requireActivity().showAlertDialog(message, false, null)
        }
    }

}

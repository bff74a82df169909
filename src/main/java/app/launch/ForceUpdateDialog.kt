/*
 * Fills an alert dialog builder for the forced update prompt with a message, an update button that
 * runs PlayStoreRedirect, and a quit button that runs FinishAppTask.
 */
package app.launch

import androidx.appcompat.app.AlertDialog
import app.ui.helpers.addNegativeButton
import app.ui.helpers.addPositiveButton
import com.alvolio.R
import com.alvolio.startup.StartUpActivity

class ForceUpdateDialog(private val activity: StartUpActivity): (AlertDialog.Builder) -> Unit {

    override fun invoke(builder: AlertDialog.Builder) {
        with(activity.viewModel) {
            val message = firebaseRemoteConfigHelper.firebaseRemoteConfig.getString("android_force_update_text")
    
            with(builder) {
                // An empty remote config value falls back to the bundled force update text, so an
                // unset remote key still yields that local message.
                setMessage(message.ifEmpty { resourceUtil.getContextString(R.string.error_force_update_text_android) })
                addPositiveButton(appMarketplace.updateButtonText, PlayStoreRedirect(activity))
                addNegativeButton(activity.getString(R.string.error_force_update_quit_android), FinishAppTask(activity))
            }
        }
    }
}

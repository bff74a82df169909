/*
 * Maps each DeepLinkAction from the deep link activity to a screen change. Depending on the
 * action, it shows an alert dialog, starts MainActivity or StartUpActivity with chosen intent
 * flags, or calls the activity's own open and finish helpers. It holds no state beyond the
 * activity.
 */
package deeplink

import android.content.Intent
import app.ui.helpers.addPositiveButton
import app.ui.helpers.showDialog
import com.alvolio.R
import com.alvolio.common.deeplink.DeepLinkAction
import com.alvolio.common.deeplink.DeepLinkActivity
import com.alvolio.common.deeplink.StartOverDialogBuilder
import com.alvolio.main.MainActivity
import com.alvolio.startup.StartUpActivity

class DeepLinkStateHandler constructor(private val activity: DeepLinkActivity) : (DeepLinkAction) -> Unit {
    override fun invoke(action: DeepLinkAction) {
        when (action) {
            is DeepLinkAction.ChangeCountryAlert -> {
                activity.showDialog(false, false) {
                    setMessage(activity.getString(R.string.deeplink_wrong_country_popup_text))

                    addPositiveButton(activity.getString(R.string.generic_ok)) {
                        // The main screen is opened first only when this activity is the root of
                        // its task; the cart is opened either way.
                        if (activity.isTaskRoot) {
                            activity.openMainScreen()
                        }
                        activity.openCart()
                    }
                }
            }
            is DeepLinkAction.StartOverAlert -> {
                // The dialog content comes from StartOverDialogBuilder, which receives the action.
                activity.showDialog(false, false, StartOverDialogBuilder(activity, action))
            }
            is DeepLinkAction.NavigateToMainScreen -> {
                // NEW_TASK with CLEAR_TASK clears the existing task, so MainActivity starts as its
                // only activity. The cart is then opened through this activity.
                activity.startActivity(
                    Intent(activity, MainActivity::class.java)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                )
                activity.openCart()
            }
            is DeepLinkAction.OpenStartUpActivity -> {
                // StartUpActivity is launched before this activity finishes with a fade.
                activity.startActivity(Intent(activity, StartUpActivity::class.java))
                activity.finishWithFade()
            }
            is DeepLinkAction.FinishDeepLinkActivity -> {
                activity.openCart()
            }
            is DeepLinkAction.NavigateToDealsScreen -> {
                activity.openDealsScreen()
            }
            is DeepLinkAction.NavigateFromDealsScreen -> {
                activity.finishWithFade()
            }
            is DeepLinkAction.ServiceTypeSelection -> {
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and closes the
                // activities above it. The running instance then receives this intent, with
                // startDestination set to CreateAccount, through onNewIntent.
                activity.startActivity(
                    Intent(activity, MainActivity::class.java)
                        .putExtra("startDestination", "CreateAccount")
                        .addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                )
                activity.finishWithFade()
            }
            is DeepLinkAction.CreateAccount,
            DeepLinkAction.OpenChallenges,
            -> {
                // Both actions share one branch, and each only opens the main screen.
                activity.openMainScreen()
            }
        }
    }
}

/*
 * Configures the start-over confirmation dialog. Confirming resets CartState and removes the
 * cached cart before any navigation, so the next screen starts with no cart. Declining is handled
 * by DeepLinkCleanupAction.
 */
package com.alvolio.common.deeplink

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.cart.CartState
import com.alvolio.R
import com.alvolio.main.MainActivity
import deeplink.DeepLinkCleanupAction
import deeplink.isCrAccountNotSignedIn
import app.ui.helpers.addNegativeButton
import app.ui.helpers.addPositiveButton
/**
 * As a Function1 over AlertDialog.Builder, it can be passed wherever a function that configures a
 * builder is expected.
 */
class StartOverDialogBuilder(private val activity: DeepLinkActivity, private val startOverAlert: DeepLinkAction.StartOverAlert) :
    Function1<AlertDialog.Builder, Unit> {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setMessage(activity.getString(R.string.deeplink_start_over_popup))
        builder.addPositiveButton(activity.getString(R.string.generic_yes)) {
            CartState.reset()
            activity.viewModel.preferences.remove2("cartCache")
            // With the flag set, MainActivity opens at CreateAccount and this deep link screen
            // closes, skipping the checks below.
            if (startOverAlert.showOrderTypeSheet) {
                (
                    Intent(
                        activity,
                        MainActivity::class.java,
                    ).putExtra("startDestination", "CreateAccount")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                ).let {
                    activity.startActivity(it)
                }
                activity.finishWithFade()
            } else {
                // These are checked in order. A deals destination wins over an unsigned account
                // link or an order tracker id, either of which opens the main screen. Anything
                // else goes through openCart, which shows the link message off task root or closes
                // the screen.
                if (activity.viewModel.deepLinkData.navDestination == "deals") {
                    activity.openDealsScreen()
                } else if (activity.viewModel.deepLinkData.isCrAccountNotSignedIn() || activity.viewModel.hasOrderTrackerId()) {
                    activity.openMainScreen()
                } else {
                    activity.openCart()
                }
            }
        }
        builder.addNegativeButton(activity.getString(R.string.generic_no), DeepLinkCleanupAction(activity))
    }
}

/*
 * Fills a dialog builder with the view model's 3DS CVC hint, read when the builder is configured,
 * plus a positive button.
 */
package com.alvolio.checkout

import androidx.appcompat.app.AlertDialog
import app.ui.helpers.setPositiveButton
internal class CvcHintDialog(
    private val activity: CheckoutActivity,
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(showDialog: AlertDialog.Builder) {
        showDialog.setMessage(activity.checkoutViewModel.get3DSCvcHintMessage())
        showDialog.setPositiveButton()
    }
}

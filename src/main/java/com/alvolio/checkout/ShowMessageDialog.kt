/*
 * Fills a dialog with a message where confirming records agreement to the small-order fee and
 * declining sends the activity back.
 */
package com.alvolio.checkout

import androidx.appcompat.app.AlertDialog
import app.ui.helpers.negativeButton
import app.ui.helpers.positiveButton
internal class ShowMessageDialog(
    private val message: String,
    private val activity: CheckoutActivity,
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(showDialog: AlertDialog.Builder) {
        showDialog.setMessage(message)
        showDialog.positiveButton(onClick = SmallOrderFeeAgreementHandler(activity))
        showDialog.negativeButton(onClick = BackPressedHandler(activity))
    }
}

package com.alvolio.checkout

import androidx.appcompat.app.AlertDialog
import app.ui.helpers.setNegativeButton
import app.ui.helpers.setPositiveButton
internal class ShowMessageDialog(
    private val message: String,
    private val activity: CheckoutActivity,
) : (AlertDialog.Builder) -> Unit {
    /**
     * The positive button records the small-order fee agreement; the negative button acts as a
     * back press.
     */
    override fun invoke(showDialog: AlertDialog.Builder) {
        showDialog.setMessage(message)
        showDialog.setPositiveButton(onClick = SmallOrderFeeAgreementHandler(activity))
        showDialog.setNegativeButton(onClick = BackPressedHandler(activity))
    }
}

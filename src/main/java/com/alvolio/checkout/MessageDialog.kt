/*
 * Fills a dialog builder with a fixed message and only a positive button.
 */
package com.alvolio.checkout

import androidx.appcompat.app.AlertDialog
import app.ui.helpers.setPositiveButton
internal class MessageDialog(
    private val message: String,
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(showDialog: AlertDialog.Builder) {
        showDialog.setMessage(message)
        showDialog.setPositiveButton()
    }
}

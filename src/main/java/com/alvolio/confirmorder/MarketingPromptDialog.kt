package com.alvolio.confirmorder

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.alvolio.R

/**
 * Asks whether the customer wants offers by email and hands the answer to [onChoice]. Without an
 * email address there is nothing to subscribe, so the dialog only says how to add one.
 */
fun AppCompatActivity.showEmailMarketingPromptDialog(
    message: String,
    isEmailAvailable: Boolean,
    onChoice: (Boolean) -> Unit,
) {
    val builder = AlertDialog.Builder(this).setTitle(R.string.marketing_prompt_title)
    if (isEmailAvailable) {
        builder.setMessage(message + "\n\n" + getString(R.string.marketing_prompt_question))
            .setPositiveButton(R.string.generic_yes) { _, _ -> onChoice(true) }
            .setNegativeButton(R.string.generic_no) { _, _ -> onChoice(false) }
    } else {
        builder.setMessage(message + "\n\n" + getString(R.string.marketing_prompt_no_email))
            .setPositiveButton(R.string.generic_ok, null)
    }
    builder.show()
}

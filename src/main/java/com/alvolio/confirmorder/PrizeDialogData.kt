package com.alvolio.confirmorder

import android.content.Context
import android.content.Intent
import com.alvolio.R

/** What the confirmation screen shares of a placed order: its id, its total and whether it is in the prize campaign. */
class PrizeDialogData(
    val prize: Boolean,
    val totalCharges: String?,
    val favoriteOrderId: String,
) {
    /** A chooser for sending the order's text to another app. */
    fun asShareIntent(context: Context): Intent {
        val text = context.getString(
            if (prize) R.string.confrm_share_prize else R.string.confrm_share_order,
            favoriteOrderId,
            totalCharges.orEmpty(),
        )
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        return Intent.createChooser(send, null)
    }

    companion object {
        fun createPrizeDialogData(prize: Boolean, totalCharges: String?, favoriteOrderId: String) =
            PrizeDialogData(prize, totalCharges, favoriteOrderId)
    }
}

package chucker.transaction.ui

import android.view.MenuItem
import androidx.lifecycle.Observer
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity
import com.alvolio.R

/**
 * To listen to value change in [encodeUrl] and update the encoded/decoded menu
 * item icon accordingly.
 */
internal class EncodedUrlIconObserver(@JvmField val encodeMenuItem: MenuItem) :
    Observer<Boolean> {

    /**
     * Runs on every encodeUrl change, so the icon always shows the current mode.
     */
    override fun onChanged(encode: Boolean) {
        TransactionActivity.d
        encodeMenuItem.setIcon(
            if (encode) {
                R.drawable.chucker_ic_encoded_url_white
            } else {
                R.drawable.chucker_ic_decoded_url_white
            }
        )
    }
}

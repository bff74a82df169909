package chucker.transaction.ui

import android.view.MenuItem
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity

/**
 * To listen to click on encode/decode menu item and change the [TransactionViewModel.mutableEncodeUrl] value accordingly.
 */
internal class ToggleMenuItemListener(@JvmField val activity: TransactionActivity) :
    MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        TransactionActivity.d
        activity.s().apply {
            // Flips the current encodeUrl value; the !! throws if it holds no value yet.
            mutableEncodeUrl.value = !encodeUrl.value!!
        }
        // Returning true marks the click as handled.
        return true
    }
}

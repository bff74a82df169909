package chucker.transaction.ui

import androidx.lifecycle.Observer
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity

/**
 * To update TransactionActivity text view when the observed text value changes.
 */
internal class TransactionTextObserver(@JvmField val activity: TransactionActivity) : Observer<String?> {
    override fun onChanged(text: String?) {
        TransactionActivity.d
        activity.transactionBinding.run {
            // Every new value replaces the text, and null is passed to setText as well.
            b.setText(text)
        }
    }
}

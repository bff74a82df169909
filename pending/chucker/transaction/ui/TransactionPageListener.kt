/*
 * Saves each newly selected ViewPager page index into the static TransactionActivity.d field,
 * overwriting the previous value.
 */
package chucker.transaction.ui

import androidx.viewpager.widget.ViewPager
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity

/**
 * Stores the selected page in [TransactionActivity].
 */
class TransactionPageListener : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(page: Int) {
        TransactionActivity.d = page
    }
}

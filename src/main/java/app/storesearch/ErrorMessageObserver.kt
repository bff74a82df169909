/*
 * Shows a received error string as a toast; empty strings, and a fragment without a context, show
 * nothing.
 */
package app.storesearch

import app.ui.helpers.showToast as showToastMessage
import com.alvolio.search.StoreSearchFragment

/**
 * Shows a non-empty error message with a toast
 */
internal class ErrorMessageObserver(private val fragment: StoreSearchFragment) :
    (String?) -> Unit {
    override fun invoke(error: String?) {
        if (error!!.isNotEmpty()) fragment.context?.showToastMessage(
            0,
            error
        )
    }
}

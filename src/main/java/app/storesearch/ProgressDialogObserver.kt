/*
 * Shows the fragment's progress helper in the child fragment manager for true and dismisses it for
 * false; reading helperLazy.value creates the helper on first use.
 */
package app.storesearch

import com.alvolio.search.StoreSearchFragment

/**
 * Shows or dismisses the progress dialog
 */
internal class ProgressDialogObserver(private val fragment: StoreSearchFragment) :
    (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        if (isVisible) {
            fragment.helperLazy.value
                .show(fragment.childFragmentManager)
        } else {
            fragment.helperLazy.value.dismiss()
        }
    }
}

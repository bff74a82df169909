/*
 * Maps an offline flag to the fragment's throbber: true shows it, false hides it, and no other
 * state is kept.
 */
package app.storemenu

import com.alvolio.storemenu.OnlineStoreMenuFragment

internal class OfflineThrobberToggleHandler(
    private val fragment: OnlineStoreMenuFragment,
) : (Boolean) -> Unit {

    override fun invoke(isOffline: Boolean) {
        if (isOffline) {
            fragment.showThrobber()
        } else {
            fragment.hideThrobber()
        }
    }
}

/*
 * Click handler that clears the fragment's scrolled flag and then asks it to scroll to the
 * selected item.
 */
package app.storemenu

import com.alvolio.storemenu.OnlineStoreMenuFragment

class ClearFlagAndReloadLambda(
    private val fragment: OnlineStoreMenuFragment
) : (Int) -> Unit {
    override fun invoke(ok: Int) {
        fragment.scrolled = false
        fragment.scrollToSelectedItem()
    }
}

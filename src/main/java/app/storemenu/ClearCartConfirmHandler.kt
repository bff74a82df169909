/*
 * Dialog click handler that ignores which button was pressed and navigates the fragment back.
 */
package app.storemenu

import com.alvolio.storemenu.OnlineStoreMenuFragment

internal class ClearCartConfirmHandler(
    private val fragment: OnlineStoreMenuFragment,
) : (Int) -> Unit {

    override fun invoke(which: Int) {
        fragment.navigateBack()
    }
}

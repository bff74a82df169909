/*
 * Sends the system back press to the fragment's shareOrGoBack; it is created enabled, so it takes
 * over back handling as soon as it is registered.
 */
package app.menu.favorites

import androidx.activity.OnBackPressedCallback
import com.alvolio.storemenu.menuitemdetails.MenuItemDetailsFragment

class MenuItemBackPressedCallback(
    private val fragment: MenuItemDetailsFragment,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.shareOrGoBack()
    }
}

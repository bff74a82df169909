/*
 * Menu provider that adds no items and handles no selections; its only effect is hiding
 * custom_menu_group each time the menu is prepared.
 */
package custom.menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.alvolio.R

class CustomMenuProvider : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false

    override fun onPrepareMenu(menu: Menu) {
        menu.setGroupVisible(R.id.custom_menu_group, false)
    }
}

/*
 * Menu provider that adds no items of its own and hides the custom menu group each time the host
 * menu is prepared.
 */
package app.checkout.ui

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.alvolio.R

class CustomMenuProvider : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    override fun onPrepareMenu(menu: Menu) {
        menu.setGroupVisible(R.id.custom_menu_group, false)
    }

    /**
     * Returning false leaves item selection to other handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = false
}

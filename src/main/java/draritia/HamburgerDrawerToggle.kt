/*
 * Links the toolbar's hamburger button to the drawer layout, with the two string resources as its
 * open and close descriptions, and logs analytics whenever the drawer opens.
 */
package draritia

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.alvolio.R
import com.alvolio.main.MainActivity

class HamburgerDrawerToggle(
    private val activity: MainActivity,
    layout: DrawerLayout,
    toolbar: Toolbar,
) :
    ActionBarDrawerToggle(
        activity,
        layout,
        toolbar,
        R.string.home_ada_hamburger_button_android,
        R.string.menu_ada_close_hamburger
    ) {

    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)
        setDrawerIndicatorEnabled(true)
        activity.mainViewModel.firebaseAnalyticsUtil.logEvent("SCR_HMENU")
        // Null counts as no order in progress, so the tap event is skipped only when the value is
        // true. The screen event above is logged on every open.
        if (activity.mainViewModel.hasOrderInProgress.value != true) {
            activity.mainViewModel.firebaseAnalyticsUtil.logEvent("tap_HOME_HamburgerMenu")
        }
    }
}

/*
 * When called with true, builds a new BadgeDrawable from the action bar's themed context and
 * installs it as the drawer toggle's arrow drawable. If it is visible, it is hidden. A false
 * argument or a missing action bar leaves everything unchanged.
 */
package draritia

import com.alvolio.main.MainActivity
import app.ui.BadgeDrawable

class DrawerArrowStateUpdater internal constructor(
  private val activity: MainActivity
) : Function1<Boolean, Unit> {

  override fun invoke(it: Boolean) {
    if (it) {
      activity.apply {

        val badge = supportActionBar?.let {
          BadgeDrawable(it.themedContext)
        }
        badge?.let {
          drawerToggle.setDrawerArrowDrawable(it)
        }
        if (badge?.visible == true) {
          badge.visible = false
          badge.invalidateSelf()
        }
      }
    }
  }
}

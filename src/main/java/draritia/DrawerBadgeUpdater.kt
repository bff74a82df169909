/*
 * Builds a new BadgeDrawable from the action bar's themed context for each call and installs it on
 * the drawer toggle. It then shows the count as text, so 3 becomes "3". It redraws only when that
 * text changed. Without an action bar, nothing happens.
 */
package draritia

import com.alvolio.main.MainActivity
import app.ui.BadgeDrawable

class DrawerBadgeUpdater internal constructor(
  private val activity: MainActivity
) : Function1<Int, Unit> {

  override fun invoke(it: Int) {
    activity.apply {

      val badge = supportActionBar?.let {
        BadgeDrawable(it.themedContext)
      }
      badge?.let {
        drawerToggle.setDrawerArrowDrawable(it)
      }
      if (badge != null) {
        val badgeText = "$it"
        if (badge.badgeText != badgeText) {
          badge.badgeText = badgeText
          badge.invalidateSelf()
        }
      }
    }
  }
}

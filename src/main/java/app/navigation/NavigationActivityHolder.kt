/*
 * Holds the navigation activity weakly, so this holder does not keep it alive.
 */
package app.navigation

import com.alvolio.navigation.MainNavigationActivity
import java.lang.ref.WeakReference

class NavigationActivityHolder(mainNavigationActivity: MainNavigationActivity) {
	val activityRef = WeakReference(mainNavigationActivity)
}

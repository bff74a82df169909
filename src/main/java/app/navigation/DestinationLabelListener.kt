/*
 * Sets the activity binding's title to each new destination's label, so the title follows
 * navigation.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.alvolio.navigation.MainNavigationActivity

class DestinationLabelListener(private val activity: MainNavigationActivity) :
	NavController.OnDestinationChangedListener {

	override fun onDestinationChanged(
		controller: NavController,
		destination: NavDestination,
		arguments: Bundle?
	) {
		// A destination without a label sets the title to null.
		activity.binding.title = destination.label?.toString()
	}
}

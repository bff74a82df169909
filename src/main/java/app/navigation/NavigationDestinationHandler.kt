/*
 * Carries out a navigation request on the main navigation activity: payment, checkout and main
 * start new activities, while login and preferences move within the nav host from the summary
 * screen. The activity comes from the destination resolver's weak reference, so if it has been
 * collected nothing happens.
 */
package app.navigation

import android.content.Intent
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import app.ui.helpers.navigateIfPossible
import com.alvolio.R
import com.alvolio.checkout.CheckoutActivity
import com.alvolio.main.MainActivity
import com.alvolio.navigation.MainNavigationActivity
import com.alvolio.payment.PaymentActivity

class NavigationDestinationHandler(private val activity: MainNavigationActivity) :
	(NavigationDestination) -> Unit {

	override fun invoke(navigationDestination: NavigationDestination) {
		val navigationActivity = activity.destinationResolver.value.activityRef.get()

		when (navigationDestination) {
			is NavigationDestination.PaymentNavigation -> {
				// Payment opens with its selection mode turned off by setting the extra to false.
				navigationActivity?.startActivity(
					Intent(
						activity,
						PaymentActivity::class.java
					).putExtra("intent_extra_is_payment_selection", false)
				)
			}

			is NavigationDestination.CheckoutNavigation -> {
				// CLEAR_TOP reuses a checkout activity already in the task and closes the
				// activities above it; this activity then finishes so it does not stay behind.
				navigationActivity?.startActivity(
					Intent(
						activity,
						CheckoutActivity::class.java
					).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				)
				navigationActivity?.finish()
			}
			is NavigationDestination.LoginNavigation -> {
				navigationActivity?.findNavController(R.id.nav_host_fragment)
					?.navigateIfPossible(
						ActionOnlyNavDirections(
							R.id.action_summaryFragment_to_loginFragment
						)
					)
			}
			is NavigationDestination.PreferencesNavigation -> {
				navigationActivity?.findNavController(R.id.nav_host_fragment)
					?.navigateIfPossible(
						ActionOnlyNavDirections(R.id.action_summaryFragment_to_settingsFragment)
					)
			}
			else -> {
				// Reached only by MainNavigation, the one remaining subtype; like checkout, it
				// clears the stack down to the main activity and finishes this one.
				navigationActivity?.startActivity(
					Intent(
						activity,
						MainActivity::class.java
					).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				)
				navigationActivity?.finish()
			}
		}
	}
}

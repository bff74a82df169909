/*
 * Carries out launch states on the start-up activity. An unsupported OS shows an error fragment,
 * and country select or splash set the nav graph start destination. Force update shows a dialog, a
 * new session stores a fresh id, and App Check installs the provider and marks the app
 * foregrounded. Any other state is ignored.
 */
package app.launch

import app.ui.helpers.showDialog
import com.alvolio.LceApplication
import com.alvolio.R
import com.alvolio.common.errormessage.ErrorMessageFragment
import com.alvolio.startup.StartUpActivity
import com.alvolio.util.FragmentTransactionUtil
import java.util.UUID

class StartUpEventHandler(private val activity: StartUpActivity): (LaunchState) -> Unit {
    override fun invoke(launchState: LaunchState) {
        // Each NewSession overwrites the stored session_id with a new random UUID; CountryPicker
        // and TermsOfService fall to the empty else branch.
        when (launchState) {
            is LaunchState.OsUnsupported -> {
                // The error fragment gets a generic apology header, the unsupported-OS message and
                // a single OK label, shown in the start-up host container with a slide up and down
                // animation.
                FragmentTransactionUtil.showFragment(
                        activity,
                        R.id.startup_host_fragment,
                        ErrorMessageFragment.ErrorMessageFragmentFactory.newInstance(true,
                                activity.getString(R.string.generic_error_header_we_are_sorry),
                                activity.getString(R.string.error_os_version_no_longer_supported),
                                activity.getString(R.string.generic_ok),
                                null,
                                null,
                                null,
                                activity),
                        false, true,
                        FragmentTransactionUtil.AnimationType.SLIDE_UP_DOWN)
            }

            is LaunchState.CountrySelect -> {
                // CountrySelect and Splash differ only in the destination id passed to
                // setStartDestination.
                activity.setStartDestination(R.id.countrySelectFragment)
            }

            is LaunchState.Splash -> {
                activity.setStartDestination(R.id.splashFragment)
            }

            is LaunchState.ForceUpdate -> {
                // The dialog's message and buttons come from ForceUpdateDialog, which fills the
                // builder that showDialog supplies.
                activity.showDialog(false, false, ForceUpdateDialog(activity))
            }

            is LaunchState.NewSession -> {
                (activity.application as LceApplication).sharedPreferencesHelper.writeString("session_id", UUID.randomUUID().toString())
            }

            is LaunchState.AppCheck -> {
                (activity.application as LceApplication).firebaseAppCheck.installAppCheckProvider()
                (activity.application as LceApplication).isInForeground = true
            }

            else -> {}
        }
    }
}

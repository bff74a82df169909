/*
 * Maps each TopMenuAction from the main screen to navigation on the activity. Depending on the
 * action, it starts the order flow, opens MainNavigationActivity with a "startDestination" extra,
 * opens a remote-config URL with ACTION_VIEW, flags the current order page as tracking, or shows a
 * fragment for notification permission. Most branches close the drawer, some before launching and
 * some after. OrderInProgressDetails, NotificationPermission and ReOrderGuest leave it open.
 */
package draritia

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.ui.helpers.logException
import app.ui.helpers.showBrowserErrorDialog
import com.alvolio.main.MainActivity
import com.alvolio.main.TopMenuAction
import com.alvolio.navigation.MainNavigationActivity
import com.alvolio.util.showFragment
import com.alvolio.R

class MainNavigationObserver(
  private val activity: MainActivity,
) : Function1<TopMenuAction, Unit> {
  override fun invoke(action: TopMenuAction) {
    with(activity) {
      when (action) {
        is TopMenuAction.NewOrder, TopMenuAction.ReOrder -> {
          closeDrawer()
          startOrderFlow()
        }

        is TopMenuAction.AccountAction -> {
          closeDrawer()
          // The action's own screenAction becomes the start destination, unlike the fixed names
          // used by the other branches.
          activity.startActivity(
            Intent(
              activity,
              MainNavigationActivity::class.java,
            ).putExtra("startDestination", action.screenAction),
          )
        }

        is TopMenuAction.OrderInProgressDetails -> {
          // Nothing happens unless pageData has a current fragment with a binding. The tracking
          // flag is then set on both the fragment and its binding.
          pageData?.currentFragment?.let { fragment ->
            fragment.binding?.let { fragmentBinding ->
              fragment.isTracking = true
              fragmentBinding.setIsTracking(true)
            }
          }
        }

        is TopMenuAction.Feedback -> {
          // If no app can handle the ACTION_VIEW intent, the exception is logged and a browser
          // error dialog is shown. The drawer closes either way.
          try {
            val intent = Intent(Intent.ACTION_VIEW)
            val url: String =
              mainViewModel
                .firebaseRemoteConfigHelper
                .getCountryConfigUrls()
                .feedback
            startActivity(intent.setData(Uri.parse(url)))
          } catch (e: ActivityNotFoundException) {
            e.logException()
            showBrowserErrorDialog()
          }

          closeDrawer()
        }

        is TopMenuAction.Jobs -> {
          // This follows the same pattern as Feedback, but uses the jobs URL from the country
          // config.
          try {
            val intent = Intent(Intent.ACTION_VIEW)
            val url: String =
              mainViewModel
                .firebaseRemoteConfigHelper
                .getCountryConfigUrls()
                .jobs
            startActivity(intent.setData(Uri.parse(url)))
          } catch (e: ActivityNotFoundException) {
            e.logException()
            showBrowserErrorDialog()
          }

          closeDrawer()
        }

        is TopMenuAction.Legal -> {
          activity.startActivity(
            Intent(
              activity,
              MainNavigationActivity::class.java,
            ).putExtra("startDestination", "Legal"),
          )
          closeDrawer()
        }

        is TopMenuAction.About -> {
          activity.startActivity(
            Intent(
              activity,
              MainNavigationActivity::class.java,
            ).putExtra("startDestination", "About"),
          )
          closeDrawer()
        }

        is TopMenuAction.Deals -> {
          activity.startActivity(
            Intent(
              activity,
              MainNavigationActivity::class.java,
            ).putExtra(
              "startDestination",
              "Deals",
            ),
          )
          closeDrawer()
        }

        is TopMenuAction.FeedbackScreen -> {
          // Any exception is caught here, not only ActivityNotFoundException, and it is only
          // logged, with no dialog.
          try {
            activity.startActivity(
              Intent(
                activity,
                MainNavigationActivity::class.java,
              ).putExtra(
                "startDestination",
                "FeedbackHelp",
              ),
            )
          } catch (e: Exception) {
            e.logException()
          }
          closeDrawer()
        }

        is TopMenuAction.NotificationPermission -> {
          // This only acts on Android 13 (TIRAMISU) and above. On older versions the action does
          // nothing, and the drawer is not closed.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mainViewModel.updateHasDeals(false)
            showFragment(
              R.id.fragment_container,
              ButtonViewModel(),
              false,
            )
          }
        }

        is TopMenuAction.Challenges -> {
          closeDrawer()
          activity.startActivity(
            Intent(
              activity,
              MainNavigationActivity::class.java,
            ).putExtra(
              "startDestination",
              "Challenges",
            ),
          )
        }

        is TopMenuAction.ReOrderGuest -> {
          activity.startActivity(
            Intent(
              activity,
              MainNavigationActivity::class.java,
            ).putExtra("startDestination", "ReorderGuest"),
          )
        }

        is TopMenuAction.NutritionalInfo -> {
          try {
            val intent = Intent(Intent.ACTION_VIEW)
            // Unlike the feedback and jobs URLs, this value is nullable and is converted with
            // orEmpty before parsing.
            val url: String =
              mainViewModel
                .firebaseRemoteConfigHelper
                .getCountryConfigUrls()
                .nutritionInfoUrl.orEmpty()
            startActivity(intent.setData(Uri.parse(url)))
          } catch (e: ActivityNotFoundException) {
            e.logException()
            showBrowserErrorDialog()
          }

          closeDrawer()
        }
      }
    }

    return
  }
}

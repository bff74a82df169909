/*
 * Sets up Kochava tracking only when invoked with true. A logged-in account goes through the
 * session manager's own tracker setup. Otherwise, if Kochava is enabled, the tracker is configured
 * here with the app GUID, after an optional unconfigure.
 */
package app.launch

import logging.Logger
import com.kochava.base.Tracker
import com.alvolio.LceApplication
import com.alvolio.startup.StartUpActivity

class KochavaSetup(private val activity: StartUpActivity): (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (!enabled) return

        val application = (activity.application as LceApplication)

        if (application.accountUtil.isLoggedIn) {
            application.sessionManager.setupTracker()
        } else {
            val kochavaTrackerWrapper = application.sessionManager
            // A logged-out user with Kochava disabled gets no tracker configuration at all.
            if (kochavaTrackerWrapper.isKochavaEnabled) {
                val appGuid = kochavaTrackerWrapper.kochavaGuid
                val preferences = kochavaTrackerWrapper.sharedPreferences
                // A pending request to drop the current tracker configuration is consumed once
                val unconfigure = preferences.readBoolean("unconfig_kochava_tracker", false)
                // The flag is cleared before unConfigure runs, so a failure later in this call
                // does not repeat the reset on the next launch.
                if (unconfigure) {
                    preferences.writeBoolean("unconfig_kochava_tracker", false)
                }
                val trackerConfig = kochavaTrackerWrapper.kochavaTracker
                // Unconfiguring comes before configure, so a pending request drops the old
                // configuration before the new one is set.
                if (unconfigure) {
                    Tracker.unConfigure(true)
                }
                Tracker.configure(Tracker.Configuration(trackerConfig.context).setAppGuid(appGuid).setLogLevel(1))
                Logger.tag("Kochava").d("setupAnalyticTracker called for %s ", kochavaTrackerWrapper.kochavaGuid)
            }
        }
    }
}

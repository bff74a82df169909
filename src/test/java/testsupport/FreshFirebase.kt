package testsupport

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric runs this before each test's application is created (META-INF/services). Firebase's app and its remote
 * config are kept in static maps and outlive a test's application: the values an earlier test laid (Screens.remoteConfig)
 * are dropped here, so each test starts from the app's own defaults, as a new install does.
 */
class FreshFirebase : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val app = try { FirebaseApp.getInstance() } catch (none: IllegalStateException) { return }
        Screens.activated(FirebaseRemoteConfig.getInstance(app)).clear()
    }
}

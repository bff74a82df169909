package testsupport

import android.app.Application
import androidx.preference.PreferenceManager
import analytics.FirebaseAnalyticsUtil
import app.config.ConfigStub
import app.config.DeviceInfo
import app.config.ErrorLogger
import app.device.DeviceInfoProvider
import app.factory.AppMarketplace
import app.factory.LocaleManager
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import app.remoteconfig.RemoteConfigSettingsHelper
import com.alvolio.data.Store
import com.alvolio.util.ResourceUtil
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import javax.inject.Provider
import org.robolectric.RuntimeEnvironment

/**
 * The app's remote-config, resource and analytics services built as the app component builds
 * them, for screens whose jobs log nothing (the services they would log through are not built).
 */
class RemoteConfigFixture {
    val app: Application = RuntimeEnvironment.getApplication()
    val prefs = PreferenceStore(PreferenceManager.getDefaultSharedPreferences(app))
    private val device = DeviceInfoProvider(app, DeviceInfo, prefs)
    private val marketplace = AppMarketplace(app)
    private fun <T> notBuilt() = Provider<T> { throw IllegalStateException("not built for this test") }

    init {
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("alvolio").setApiKey("test").build(),
            )
        }
    }

    val analytics = FirebaseAnalyticsUtil(
        app, notBuilt(), LocaleManager, notBuilt(), marketplace, ConfigStub(), notBuilt(), notBuilt(), notBuilt(), prefs, Store(), device,
    )
    val remoteConfig = RemoteConfigHelper(
        Gson(), device, marketplace, LocaleManager, notBuilt(), FirebaseRemoteConfig.getInstance(), analytics, RemoteConfigSettingsHelper(ConfigStub()),
    )
    val resourceUtil = ResourceUtil(app, Provider { remoteConfig })
    val errorLogger = ErrorLogger(app, notBuilt())
}

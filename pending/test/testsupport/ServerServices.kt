package testsupport

import android.app.Application
import android.preference.PreferenceManager
import androidx.biometric.BiometricManager
import analytics.FirebaseAnalyticsUtil
import app.config.ConfigStub
import app.config.DeviceInfo
import app.config.ErrorLogger
import app.config.SiftDataChecker
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.device.PreferencesBuildConfig
import app.di.LceMobileServiceProvider
import app.di.RetrofitModule
import app.di.RetrofitProvider
import app.factory.AppMarketplace
import app.factory.LocaleManager
import app.order.OrderRepository
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import app.remoteconfig.RemoteConfigSettingsHelper
import com.alvolio.data.Store
import com.alvolio.util.AccountManager
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.HeadersInterceptor
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.LceSecurityInterceptor
import com.alvolio.webservice.RequestHeaderProvider
import com.alvolio.util.TimeProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStandIn

/**
 * The app's server-call layer as AppComponent puts it together (ApiCallManager, the signed
 * LceMobileService, remote config, analytics, accounts), pointed at the backend stand-in through the
 * app's own environment setting.
 */
class ServerServices(backend: BackendStandIn) {
    val app: Application = RuntimeEnvironment.getApplication()
    val prefs = PreferenceStore(PreferenceManager.getDefaultSharedPreferences(app))

    init {
        System.loadLibrary("lcecrypto")
        prefs.writeString("selectedEnvironment", "CUSTOM")
        prefs.writeString("customEndpointURL", backend.baseUrl())
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("standin").build(),
            )
        }
    }

    private val deviceInfo = DeviceInfoProvider(app, DeviceInfo(), prefs)
    private val marketplace = AppMarketplace(app)
    lateinit var accountManager: AccountManager
    lateinit var orderRepository: OrderRepository
    private val analytics = FirebaseAnalyticsUtil(
        app, { accountManager }, LocaleManager, { orderRepository }, marketplace, ConfigStub(),
        { null }, { null }, { null }, prefs, Store(), deviceInfo,
    )
    val remoteConfig = RemoteConfigHelper(
        Gson(), deviceInfo, marketplace, LocaleManager, { accountManager }, FirebaseRemoteConfig.getInstance(),
        analytics, RemoteConfigSettingsHelper(ConfigStub()),
    )
    private val errorLogger = ErrorLogger(app) { accountManager }
    val apiCallManager = ApiCallManager(
        app, Gson(), errorLogger, FirebaseAppCheck.getInstance(), CoroutinesDispatcherProvider(), remoteConfig, analytics,
    )
    val service: LceMobileService = LceMobileServiceProvider(
        RetrofitModule(),
        RetrofitProvider(
            RetrofitModule(),
            {
                OkHttpClient.Builder()
                    .addInterceptor(LceSecurityInterceptor())
                    .addInterceptor(HeadersInterceptor(ConfigStub(), prefs, remoteConfig))
                    .build()
            },
            { PreferencesBuildConfig(prefs, ConfigStub()) },
        ),
    ).get()

    val requestHeaders = RequestHeaderProvider(
        TimeProvider.SystemTimeProvider(), DeviceInfo(), deviceInfo, LocaleManager, ConfigStub(), prefs, remoteConfig,
    )

    init {
        accountManager = AccountManager(
            app, SiftDataChecker(remoteConfig), { null }, BiometricManager.from(app), errorLogger, analytics, prefs,
        )
        orderRepository = OrderRepository(accountManager, apiCallManager, service, remoteConfig)
    }
}

package app.debugsettings

import android.content.Context
import android.location.LocationManager
import android.os.Build
import analytics.FirebaseAnalyticsUtil
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.ConfigStub
import app.config.DeviceInfo
import app.config.ErrorLogger
import app.customization.CustomizationManager
import app.device.LocationHelper
import app.device.NotificationHelper
import app.factory.AppMarketplace
import app.factory.LocaleManager
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import app.reorder.ReorderManager
import com.alvolio.R
import com.alvolio.settings.UserSettingsFragment
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil

/**
 * Drives the user settings screen. Each action is published as a ConsumableEvent on its own
 * LiveData, and the screen observes these.
 */
class UserSettingsViewModel(
    val sharedPreferencesHelper: PreferenceStore,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    private val crashlyticsWrapper: ErrorLogger,
    val resourceUtil: ResourceUtil,
    val localeManager: LocaleManager,
    val locationServiceHelper: LocationHelper,
    val notificationHelper: NotificationHelper,
    private val buildConfigWrapper: ConfigStub,
    val remoteConfigHelper: RemoteConfigHelper,
    customizationHelper: CustomizationManager,
    val reorderHelper: ReorderManager,
    val appMarketplace: AppMarketplace,
    private val buildWrapper: DeviceInfo
) : ViewModel() {
    private val _showEulaLink: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()
    val showEulaLink = _showEulaLink
    private val _showCountryLink: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()
    val showCountryLink = _showCountryLink
    private val _showPrivacyLink: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()
    val showPrivacyLink = _showPrivacyLink
    private val _showFaqLink: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()
    val showFaqLink = _showFaqLink
    private val _showMarketingNotificationSetting: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()
    val showMarketingNotificationSetting = _showMarketingNotificationSetting
    private val _locationEnabled: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    val locationEnabled = _locationEnabled
    private val _showLocationEnabledGuide: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    val showLocationEnabledGuide = _showLocationEnabledGuide
    private val _openSettings: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    val openSettings = _openSettings
    private val _termsOfUseUrl: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    val termsOfUseUrl = _termsOfUseUrl
    private val _showAndroidNotificationSetting: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    val showAndroidNotificationSetting = _showAndroidNotificationSetting
    private val _openFrcSettings: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()
    val openFrcSettings = _openFrcSettings
    private val _onCountryLinkItemClicked: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    val onCountryLinkItemClicked = _onCountryLinkItemClicked
    private val _onEulaLinkItemClicked: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    val onEulaLinkItemClicked = _onEulaLinkItemClicked
    private val _onPrivacyLinkItemClicked: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    val onPrivacyLinkItemClicked = _onPrivacyLinkItemClicked
    private val _onFaqLinkItemClicked: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    val onFaqLinkItemClicked = _onFaqLinkItemClicked
    private val _onOpenAndroidNotificationSettingsClicked: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    val onOpenAndroidNotificationSettingsClicked = _onOpenAndroidNotificationSettingsClicked
    val onDebugSettingsItemClicked: MutableLiveData<Any> = MutableLiveData()

    /**
     * Maps a flag to the localized on/off string, for example true to R.string.pref_on.
     */
    fun formatOnOffText(status: Boolean) = if (status) {
        resourceUtil.getContextString(R.string.pref_on)
    } else {
        resourceUtil.getContextString(R.string.pref_off)
    }

    /**
     * Posts exactly one of two events. Location is on: locationEnabled. Location is off:
     * showLocationEnabledGuide, so the screen can guide the user.
     */
    fun checkLocationEnabled() {
        // The cast throws if the system service lookup returns null.
        val locationManager = resourceUtil.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (LocationManagerCompat.isLocationEnabled(locationManager)) {
            _locationEnabled.value = ConsumableEvent(true)
        } else {
            _showLocationEnabledGuide.value = ConsumableEvent(true)
        }
    }

    /**
     * Two paths by API level. On API 26 and above, the screen is asked to open the system
     * notification settings. Below that, the opt-in is toggled in-app and the new state is shown.
     */
    fun checkMarketingNotificationState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            _onOpenAndroidNotificationSettingsClicked.value = ConsumableEvent(true)
        } else {
            // The stored value defaults to false when unset, so the first toggle opts the user in.
            notificationHelper.setMarketingNotificationOptIn(
                !sharedPreferencesHelper.getBoolean("pref_marketing_notification_optin", false)
            )
            // The preference is read back after the setter runs, so the text reflects what was
            // stored rather than the computed value.
            _showMarketingNotificationSetting.value = ConsumableEvent(
                formatOnOffText(sharedPreferencesHelper.getBoolean("pref_marketing_notification_optin", false))
            )
        }
    }

    // The rows' texts the settings screen shows and the events of their taps, under the names it reads
    val _selectedViewText = MutableLiveData<ConsumableEvent<String>>()
    val selectedViewText = _selectedViewText
    val _countryName = MutableLiveData<ConsumableEvent<String>>()
    val countryName = _countryName
    val _locationServicesText = MutableLiveData<ConsumableEvent<String>>()
    val locationServicesText = _locationServicesText
    val _notificationsText = MutableLiveData<ConsumableEvent<String>>()
    val notificationsText = _notificationsText
    val _marketingNotificationsText = MutableLiveData<ConsumableEvent<String>>()
    val marketingNotificationsText = _marketingNotificationsText
    val _reorderSettingText = MutableLiveData<ConsumableEvent<String>>()
    val reorderSettingText = _reorderSettingText
    val _marketingNotificationsVisible = MutableLiveData<ConsumableEvent<Boolean>>()
    val marketingNotificationsVisible = _marketingNotificationsVisible
    val _showDebugOptions = MutableLiveData<ConsumableEvent<Boolean>>()
    val showDebugOptions = _showDebugOptions
    val countryChangeEvent = MutableLiveData<ConsumableEvent<String>>()
    val openCustomUiPickerEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val openAppSettingsEvent get() = openSettings
    val openLocationSettingsEvent get() = showLocationEnabledGuide
    val navigateSwitchCountryEvent get() = onCountryLinkItemClicked
    val settingsToggleEvent get() = onOpenAndroidNotificationSettingsClicked
    val settingsChangeEvent get() = showAndroidNotificationSetting

    // ---- the settings rows' binding posts under these names ----

    @JvmField
    val preferenceStore: PreferenceStore = sharedPreferencesHelper
    @JvmField
    val settingsHelper: ReorderManager = reorderHelper
    @JvmField
    val allowReorderSettingText: MutableLiveData<ConsumableEvent<String>> = _reorderSettingText
    /** The pizza builder row opens the builder style picker. */
    @JvmField
    val removeSuccessAndShowSnackbar: MutableLiveData<ConsumableEvent<Boolean>> = openCustomUiPickerEvent
    /** The country row opens the country switch. */
    @JvmField
    val resendSuccessAndShowSnackbar: MutableLiveData<ConsumableEvent<Boolean>> = _onCountryLinkItemClicked
    /** The order notification row opens the system notification settings. */
    @JvmField
    val saveOTPClicked: MutableLiveData<ConsumableEvent<Boolean>> = _onOpenAndroidNotificationSettingsClicked
    @JvmField
    val saveOrdersClicked: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    @JvmField
    val actionButtonClicked: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()

    /** The reorder row's On/Off text. */
    fun getSettingText(enabled: Boolean): String = formatOnOffText(enabled)

    companion object {
        val TAG = UserSettingsFragment::class.java.name
    }
}

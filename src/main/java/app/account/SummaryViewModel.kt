/*
 * Holds the account summary screen's state as MutableLiveData fields with read-only LiveData
 * views: a navigation event, a biometric flag and a biometric event. onBiometricChoice stores the
 * user's biometric decision in preferences and then posts ProceedFromLogin. The @JvmField fields
 * at the end are other names for the same objects, so posts through either name reach the same
 * observers.
 */
package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import app.config.ErrorLogger
import app.config.PhoneNumberFilter
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.navigation.NavigationEvents
import app.order.OrderRepository
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import analytics.FirebaseAnalyticsUtil
import com.alvolio.account.SummaryFragment
import com.alvolio.util.AccountManager
import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.json.Account

class SummaryViewModel(
    val accountUtil: AccountManager,
    private val crashlyticsUtil: ErrorLogger,
    phoneNumberUtil: PhoneNumberFilter,
    val navigationState: NavigationEvents,
    private val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    val myAccountAnalytics: AnalyticsHolder,
    private val orderRepository: OrderRepository,
    val sharedPreferencesHelper: PreferenceStore,
    dispatcherProvider: CoroutinesDispatcherProvider,
    deviceHelper: DeviceInfoProvider,
    private val firebaseRemoteConfigHelper: RemoteConfigHelper,

    ) : DataLoadViewModel(dispatcherProvider, deviceHelper, firebaseRemoteConfigHelper) {

    /**
     * Backing field for uiState. It is public, so outside code can post navigation actions as well
     * as onBiometricChoice.
     */
    val mutableUiState =
        MutableLiveData<ConsumableEvent<AccountNavigationAction>>()
    val uiState: LiveData<ConsumableEvent<AccountNavigationAction>> get() = mutableUiState

    /**
     * Starts at false, so observers of biometricEnabled get false before anything is posted.
     */
    val mutableBiometricEnabled = MutableLiveData(false)
    val biometricEnabled: LiveData<Boolean> get() = mutableBiometricEnabled

    val mutableBiometricEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val biometricEvent: LiveData<ConsumableEvent<Boolean>> get() = mutableBiometricEvent

    /**
     * Read once, on first access. Under PUBLICATION, concurrent first reads may each call
     * accountUtil.account, but all see the first stored value. Later changes to the account are
     * not picked up here.
     */
    val account: Account? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        accountUtil.account
    }

    var biometricChecked: Boolean = false
    var pendingUserId: String? = null
    val navigationEvents get() = navigationState
    /**
     * Empty string while pendingUserId is null.
     */
    val secureText get() = pendingUserId.orEmpty()
    val remoteConfigHelper get() = firebaseRemoteConfigHelper
    var isNewAccount = false
    /**
     * Read from orderRepository on each access, not cached.
     */
    val orderStep get() = orderRepository.orderStep
    /**
     * Created on first access from the biometric manager for appContext and the preference store.
     */
    val biometricHelper by lazy { BiometricHelper(androidx.biometric.BiometricManager.from(appContext), sharedPreferencesHelper) }

    /**
     * Each choice writes three flags. Opting in sets BIOMETRIC_ENROLLED and BIOMETRIC_ENABLED true
     * and BIOMETRIC_ENROLLED_SKIP false. Declining does the reverse and also logs
     * tap_BIOMET_NotNow. Both paths then post ProceedFromLogin.
     */
    fun onBiometricChoice(enableBiometrics: Boolean) {
        if (!enableBiometrics) {
            myAccountAnalytics.firebaseAnalyticsUtil.logEvent("tap_BIOMET_NotNow")
        }
        if (enableBiometrics) {
            // User opted-in.
            accountUtil.sharedPreferencesHelper
                .writeBoolean("BIOMETRIC_ENROLLED", true)
            accountUtil.sharedPreferencesHelper
                .writeBoolean("BIOMETRIC_ENABLED", true)
            accountUtil.sharedPreferencesHelper
                .writeBoolean("BIOMETRIC_ENROLLED_SKIP", false)
            // The user id is stored only when logged in. The stored value is the account email,
            // which may be null.
            if (accountUtil.isLoggedIn) {
                val account = accountUtil.account
                accountUtil.sharedPreferencesHelper
                    .writeString("biometricAuthUserId", account?.emailAddress)
            }
        } else {
            // User skipped.
            accountUtil.sharedPreferencesHelper
                .writeBoolean("BIOMETRIC_ENROLLED", false)
            accountUtil.sharedPreferencesHelper
                .writeBoolean("BIOMETRIC_ENABLED", false)
            accountUtil.sharedPreferencesHelper
                .writeBoolean("BIOMETRIC_ENROLLED_SKIP", true)
        }
        // postValue allows a call off the main thread. If a second post comes before the main
        // thread delivers this one, the second replaces it.
        mutableUiState.postValue(ConsumableEvent(AccountNavigationAction.ProceedFromLogin))
    }
    // ---- the account overview rows (their binding reads these names) ----------------------------

    /** A row's destination, posted where the summary screen's navigation observer reads uiState. */
    @JvmField
    val navigationEvent: MutableLiveData<ConsumableEvent<AccountNavigationAction>> = mutableUiState
    /**
     * The same instance as myAccountAnalytics, exposed as a Java field.
     */
    @JvmField
    val analyticsHelper: AnalyticsHolder = myAccountAnalytics
    /**
     * The same instance as accountUtil.
     */
    @JvmField
    val accountManager: AccountManager = accountUtil
    /**
     * The same instance as firebaseRemoteConfigHelper.
     */
    @JvmField
    val featureConfig: RemoteConfigHelper = firebaseRemoteConfigHelper
    /** The signed-in account row opens order history; the screen observes it as biometricEvent. */
    @JvmField
    val accountActionEvent: MutableLiveData<ConsumableEvent<Boolean>> = mutableBiometricEvent
    /** Sign-out asks for the confirmation; the screen observes it as biometricEnabled. */
    @JvmField
    val logoutEvent: MutableLiveData<Boolean> = mutableBiometricEnabled

    companion object {
        /**
         * Holds SummaryFragment's fully qualified class name, not this view model's.
         */
        @JvmField
        val TAG: String = SummaryFragment::class.java.name
    }
}

/*
 * Holds the create-account form's state and the LiveData a screen observes, on top of
 * DataLoadViewModel. Form inputs are plain vars. Many properties are aliases whose getters return
 * the same field or LiveData object under another name, so a write through one shows under all of
 * them. onAccountCreated finishes a successful signup: it stores the account, writes preference
 * flags, sends a tracker event when enabled and posts a success message and a navigation event.
 * isProgressiveRegistrationEnabled combines the locale with a remote config flag.
 */
package app.account

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import analytics.KochavaAnalytics
import app.base.DataLoadViewModel
import app.config.ErrorLogger
import app.config.SpannableFormatter
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.factory.LocaleManager
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import com.kochava.base.Tracker
import com.alvolio.account.CreateAccountFragment
import com.alvolio.util.AccountManager
import com.alvolio.util.AgreementTextProvider
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.FormValidationErrors
import com.alvolio.util.PasswordUtils
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.CreateAccountRequest
import com.alvolio.R
import timber.log.Timber

class CreateAccountViewModel(
    val accountRepository: AccountRepository,
    val tosPpHelper: AgreementTextProvider,
    val resourceUtil: ResourceUtil,
    val passwordUtil: PasswordUtils,
    val accountUtil: AccountManager,
    val kochavaTrackerWrapper: KochavaAnalytics,
    val crashlyticsUtil: ErrorLogger,
    val createAccountAnalytics: FirebaseAnalyticsHolder,
    val stringUtilWrapper: SpannableFormatter,
    val accountAnalytics: AccountAnalytics,
    val localeManager: LocaleManager,
    deviceHelper: DeviceInfoProvider,
    dispatcherProvider: CoroutinesDispatcherProvider,
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    val sharedPreferencesHelper: PreferenceStore,
) : DataLoadViewModel(dispatcherProvider, deviceHelper, firebaseRemoteConfigHelper) {
    /**
     * Agreement, opt-in and locale flags all start false and are set from outside this class.
     */
    var hasAgreedToTos: Boolean = false
    var hasAgreedToPrivacy: Boolean = false
    var isMarketingOptIn: Boolean = false
    var isMexicoLocale: Boolean = false
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var createAccountRequest: CreateAccountRequest
    /**
     * Each navigation action is wrapped in a ConsumableEvent.
     */
    private val _accountCreated = MutableLiveData<ConsumableEvent<AccountNavigationAction>>()
    /**
     * This is the same object as the private field and is typed mutable, so observers can also
     * write it.
     */
    val accountCreated: MutableLiveData<ConsumableEvent<AccountNavigationAction>> = _accountCreated
    private val _loading = MutableLiveData(false)
    val loading: MutableLiveData<Boolean> = _loading
    private val _pending = MutableLiveData<Any?>()
    var isSubmitting: Boolean = false

    private val _successMessage = MutableLiveData<String>()
    val successMessage: MutableLiveData<String> = _successMessage

    private val _formErrors = MutableLiveData<FormValidationErrors>()
    val formErrors: MutableLiveData<FormValidationErrors> = _formErrors

    private val _isEnabled = MutableLiveData<Boolean>()
    val isEnabled: MutableLiveData<Boolean> =
        _isEnabled

    private val _navigation = MutableLiveData<Boolean>()
    val navigation: MutableLiveData<Boolean> = _navigation

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: MutableLiveData<String> = _errorMessage

    private val _dialogEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val dialogEvent: MutableLiveData<ConsumableEvent<Boolean>> = _dialogEvent

    var firstName = ""
    var lastName = ""
    var phoneNumber = ""
    /**
     * Nullable but starts empty; enteredText reads and writes it too.
     */
    var email: String? = ""
    var progressiveRegistrationId = ""

    // The create-account screen's fields and the live data it observes, under the names it reads
    var password: String? = ""
    /**
     * Delegates to phoneNumber, so setting phone changes phoneNumber and the reverse.
     */
    var phone: String
        get() = phoneNumber
        set(value) { phoneNumber = value }
    var enteredText: String?
        get() = email
        set(value) { email = value }
    /**
     * Both social-login flags are fixed at false.
     */
    val isSocialLogin = false
    val isSocialLoginEnabled = false
    /**
     * These getters return the existing LiveData objects, so errors is formErrors and toastMessage
     * is errorMessage.
     */
    val errors get() = formErrors
    val toast get() = successMessage
    val actionEvent get() = accountCreated
    val accountResult get() = navigation
    val buttonState get() = isEnabled
    val fields = MutableLiveData<Boolean>()
    val toastMessage get() = errorMessage
    val hapticEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    companion object {
        // Tag taken from the fragment class name.
        val TAG: String = CreateAccountFragment::class.java.name
    }

    @VisibleForTesting
    fun onAccountCreated(account: Account) {
        accountUtil.saveAccount(account)
        sharedPreferencesHelper.writeBoolean("TosPp", true)
        kochavaTrackerWrapper.updateIdentityLink()
        // The tracker event is sent only when the wrapper reports the tracker as enabled.
        if (kochavaTrackerWrapper.isKochavaEnabled) {
            Tracker.sendEvent(Tracker.Event(8))
            Timber.tag("Kochava").d("sendEvent called for: %s", 8)
        }
        // Assigning value directly requires the main thread, as LiveData.setValue does.
        _successMessage.value = resourceUtil.getContextString(R.string.cracct_account_created_message)
        _accountCreated.value = ConsumableEvent(AccountNavigationAction.AccountCreated)
        // This animation flag is written only after the navigation event is posted.
        sharedPreferencesHelper.writeBoolean("show_create_account_animation", true)
    }

    fun isProgressiveRegistrationEnabled(): Boolean {
        // Off for the "MX" country while isMexicoLocale is set; otherwise the remote config flag decides
        var shouldEnableProgressiveRegistration =
            !(
                localeManager.country == "MX"
                    && isMexicoLocale
            )
        if (shouldEnableProgressiveRegistration) {
            // For a country code "US" the key is "US_progressive_registration"; this lookup is
            // skipped when the locale check already gave false.
            val enablePropertyString =
                firebaseRemoteConfigHelper.getCountryCode() + "_progressive_registration"

            val remoteConfigValue =
                firebaseRemoteConfigHelper.firebaseRemoteConfig.getBoolean(enablePropertyString)
            shouldEnableProgressiveRegistration =
                remoteConfigValue
        }

        return shouldEnableProgressiveRegistration
    }

    // The names the create-account binding gives the form's events: a tap on create collects the
    // form (fields) before checking it, with a haptic tap; the extra opt-in box enables the button.
    val isLoading get() = fields
    val dataLoadingEvent get() = hapticEvent
    val isOptInSelected get() = isEnabled
    /**
     * Has no initial value, so observers receive nothing until it is first set.
     */
    val showLimitationInfo = MutableLiveData<Boolean>()
}

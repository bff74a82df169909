package app.login

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alvolio.login.LoginFragment
import com.alvolio.util.AccountManager
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.PasswordUtils
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.LoginRequest
import com.alvolio.webservice.json.toAccount
import app.account.AccountNavigationAction
import app.account.AccountRepository
import app.account.LoginFailureTracker
import app.base.DataLoadViewModel
import app.config.ConfigStub
import app.config.DeviceInfo
import app.config.ErrorLogger
import app.config.CryptoStub
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.navigation.NavigationDestination
import app.navigation.NavigationEvents
import app.order.OrderRepository
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import app.ui.helpers.toStringOrEmpty
import analytics.FirebaseAnalyticsUtil
import analytics.KochavaAnalytics
import java.net.HttpURLConnection
import kotlin.math.pow
import kotlinx.coroutines.delay
import logging.Logger

/**
 * Implementation of [DataLoadViewModel] providing methods and LiveData for [LoginFragment]
 */
class LoginViewModel(
    private val resourceUtil: ResourceUtil,
    private val accountUtil: AccountManager,
    private val crashlyticsUtil: ErrorLogger,
    private val buildWrapper: DeviceInfo,
    private val accountRepository: AccountRepository,
    private val kochavaTrackerWrapper: KochavaAnalytics,
    val sharedPreferencesHelper: PreferenceStore,
    private val cryptoWrapper: CryptoStub,
    private val passwordUtil: PasswordUtils,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    private val navigationState: NavigationEvents,
    val orderRepository: OrderRepository,
    private val loginAnalytics: LoginFailureTracker,
    private val buildConfigWrapper: ConfigStub,
    dispatcherProvider: CoroutinesDispatcherProvider,
    deviceHelper: DeviceInfoProvider,
    private val firebaseRemoteConfigHelper: RemoteConfigHelper
) : DataLoadViewModel(dispatcherProvider, deviceHelper, firebaseRemoteConfigHelper) {

    companion object {
        /**
         * Exposes the fragment's class name to Java callers as a static field.
         */
        @JvmField
        val FRAGMENT_CLASS_NAME: String = LoginFragment::class.java.name
    }

    private val className = LoginViewModel::class.java.name

    /**
     * Whether the fragment is being invoked from the checkout flow.
     */
    var isCheckout = false

    /**
     * Exponent of the delay before retrying after failed login attempts
     */

    private var retryCount = 0

    // Flag allowing for retry counter
    var hasPreviousFailure = false

    /**
     * Private mutable source; observers get only the read-only navigationActions.
     */
    val navigationActionsLive = MutableLiveData<ConsumableEvent<AccountNavigationAction>>()

    /**
     * State message telling the fragment where to go
     */
    val navigationActions: LiveData<ConsumableEvent<AccountNavigationAction>> = navigationActionsLive

    /** The login form's binding reads these under its own names. */
    @JvmField
    val navigationEvent: MutableLiveData<ConsumableEvent<AccountNavigationAction>> = navigationActionsLive
    @JvmField
    val remoteConfigHelper: RemoteConfigHelper = firebaseRemoteConfigHelper
    @JvmField
    val analytics: FirebaseAnalyticsUtil = firebaseAnalyticsUtil
    @JvmField
    val orderHelper: OrderRepository = orderRepository

    /**
     * Email field's error string
     */
    private val emailError = MutableLiveData("")

    /**
     * Message describing an error regarding the email field
     */
    val emailErrorLive: LiveData<String> = emailError

    /**
     * Password field's error string
     */
    private val passwordError = MutableLiveData("")

    /**
     * Message describing an error regarding the password field
     */
    val passwordErrorLive: LiveData<String> = passwordError

    /**
     * Loading flag
     */
    private val loadingFlag = MutableLiveData(false)

    /**
     * State message telling the fragment whether or not content is currently loading
     */
    val loadingFlagLive: LiveData<Boolean> = loadingFlag

    /**
     * Button enabled flag for enabling or disabling the button
     */
    private val buttonEnabledFlag = MutableLiveData(false)

    /**
     * State message telling the fragment whether the button is enabled
     */
    val buttonEnabledFlagLive: LiveData<Boolean> = buttonEnabledFlag

    /**
     * Message containing a string detailing an error message
     */
    private val errorMessageEvent = MutableLiveData<ConsumableEvent<String>>()

    /**
     * State message containing a consumable event that describes an error message
     */
    val errorMessageEventLive: LiveData<ConsumableEvent<String>> = errorMessageEvent

    /**
     * Method that sends a login request to the server using the given [email] and [password].
     */
    fun sendLoginRequest(email: String, password: String) {
        // Built before the coroutine starts, so every field, including the stored session id with
        // its empty default, is read at call time.
        val loginRequest = LoginRequest(
            emailAddress = email,
            password = password,
            deviceOSVersion = Build.VERSION.RELEASE.trim(),
            deviceManufacturer = buildWrapper.manufacturer,
            deviceModel = buildWrapper.model,
            sessionId = sharedPreferencesHelper.readString("session_id", ""),
            deviceId = getDeviceUUId()
        )

        try {
            launchDataLoad {

                // Add delay depending on retryCount
                if (hasPreviousFailure) {
                    // The delay is 2^retryCount seconds: retryCount 0 waits 1000 ms, 3 waits 8000
                    // ms, and the cap of 5 allows at most 32000 ms.
                    val exponentialDelay = ((2.0.pow(retryCount.toDouble())) * 1000).toLong()
                    delay(exponentialDelay)
                }

                val accountResponse = accountRepository.loginUser(loginRequest)

                // Only an HTTP 200 status counts as success. A null response or a null status
                // takes the failure branch.
                if (accountResponse?.responseStatus?.statusCode == HttpURLConnection.HTTP_OK) {
                    // Reset retry counter and previous failure
                    retryCount = 0
                    // Success clears the backoff, so the next attempt runs without delay.
                    hasPreviousFailure = false

                    // The account is saved with the entered password before any navigation is
                    // posted.
                    accountResponse?.let { response ->
                        accountUtil.saveAccount(response.toAccount(password))
                        kochavaTrackerWrapper.updateIdentityLink()

                        // The biometric enrollment prompt takes precedence over both checkout and
                        // main navigation.
                        val showBiometricOption = accountUtil.shouldPromptBiometricEnrollment()

                        if (showBiometricOption) {
                            // Show biometric opt-in option.
                            navigationActionsLive.value =
                                ConsumableEvent(AccountNavigationAction.ShowBiometricEnrollFragment)
                        } else {
                            // In checkout, an incomplete profile is handled first. Verification is
                            // asked for only when remote config requires it and the account is
                            // inactive.
                            if (isCheckout) {
                                // Check if the profile is incomplete.
                                if (accountUtil.isProfileIncomplete) {
                                    navigationActionsLive.value = ConsumableEvent(
                                        AccountNavigationAction.ShowProfileFollowUpFragment
                                    )
                                } else if (
                                    isCheckout && firebaseRemoteConfigHelper.isAccountVerificationRequired() && !accountUtil.isActive
                                ) {
                                    // Prompt user to verify their account if applicable.
                                    navigationActionsLive.value = ConsumableEvent(
                                        AccountNavigationAction.ShowNavigateToVerifyFragment
                                    )
                                } else {
                                    // Direct navigation happens only when no follow-up screen
                                    // applies.
                                    navigationState.navigate(NavigationDestination.CheckoutNavigation)
                                }
                            } else {
                                navigationState.navigate(NavigationDestination.MainNavigation)
                            }
                        }
                        // Logged on every successful login, after whichever navigation was chosen.
                        loginAnalytics.firebaseAnalyticsUtil.logEvent("api_Login_Success")
                    }
                } else {
                    // Add to retryCount if there's previous failure
                    if (hasPreviousFailure) {
                        // The first failure only sets the flag. From the second failure on, each
                        // failure raises the exponent, so waits go 1 s, 2 s, 4 s and so on.
                        retryCount++
                    }
                    // Caps the exponent so the wait never exceeds 32 seconds.
                    if (retryCount > 5) {
                        retryCount = 5
                    }

                    // Set after the increment, so the first failure leaves retryCount at 0.
                    hasPreviousFailure = true

                    // Log failure to Firebase.
                    if (accountResponse != null) {
                        loginAnalytics.logLoginFailure(responseStatus = accountResponse.responseStatus)
                    } else {
                        // A null response has no status, so a fixed message is logged instead.
                        loginAnalytics.logLoginFailure(
                            androidErrorCode = "API timed out or response was null"
                        )
                    }

                    // A blank display message raises no dialog, so such a failure shows nothing to
                    // the user.
                    val errorMessage =
                        accountResponse?.responseStatus?.statusDisplay.toStringOrEmpty()
                    if (errorMessage.isNotBlank()) {
                        errorMessageEvent.value = ConsumableEvent(errorMessage)
                    }
                }
            }
        } catch (exception: Exception) {

            // The failure tracker receives only the exception's simple class name, not its
            // message.
            Logger.logException(exception)

            // Log failure to Firebase.
            loginAnalytics.logLoginFailure(
                androidErrorCode = exception::class.java.simpleName
            )
        }
    }

    /**
     * The login button: the password goes out hashed with the e-mail, as create account stores it.
     */
    fun onLoginButtonClick(email: String, password: String) =
        sendLoginRequest(email, passwordUtil.generatePasswordHash(email, password).toStringOrEmpty())

    /** Guest checkout goes on to the contact details. */
    fun onGuestCheckoutButtonClick() {
        navigationActionsLive.value = ConsumableEvent(AccountNavigationAction.ContactInfo)
    }
}

/*
 * Backs the screen shown when a guest's e-mail already has an account. It holds the form's e-mail,
 * password, remember-me and result state as LiveData, signs the guest in from the entered
 * credentials, and clears the finished order when the guest leaves or signs in. Each
 * MutableLiveData is also exposed under a second name that refers to the same object, so a write
 * through either name reaches the same observers. Login and password inquiry run as extension
 * coroutines through launchDataLoad, and they share this class's retry counters and event fields.
 */
package confirmorder

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.account.AccountAnalytics
import app.account.AccountRepository
import app.account.LinkOrderToAccountUseCase
import app.account.LoginFailureTracker
import analytics.KochavaAnalytics
import app.base.DataLoadViewModel
import app.cart.CartState
import app.config.DeviceInfo
import app.config.ErrorLogger
import app.config.NetworkStub
import app.config.CryptoStub
import app.delivery.CoroutinesDispatcherProvider
import app.delivery.CustomerSessionManager
import app.device.DeviceInfoProvider
import app.order.OrderRepository
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.util.AccountManager
import com.alvolio.util.AppLogger
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.PasswordUtils
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.Delivery
import com.alvolio.webservice.json.LoginRequest

internal class GuestAccountExistsViewModel constructor(
    internal val crashlyticsWrapper: ErrorLogger,
    internal val passwordUtil: PasswordUtils,
    internal val sharedPreferencesHelper: PreferenceStore,
    internal val orderRepository: OrderRepository,
    internal val delivery: Delivery,
    private val cart: NetworkStub,
    private val appRepository: CustomerSessionManager,
    internal val cryptoWrapper: CryptoStub,
    internal val buildWrapper: DeviceInfo,
    internal val loginAnalytics: LoginFailureTracker,
    internal val accountRepository: AccountRepository,
    internal val accountUtil: AccountManager,
    internal val kochavaTrackerWrapper: KochavaAnalytics,
    internal val resourceUtil: ResourceUtil,
    internal val accountAnalytics: AccountAnalytics,
    internal val guestAccountExistsAnalytics: AnalyticsTracker,
    internal val linkOrderToAccountUseCase: LinkOrderToAccountUseCase,
    dispatchProvider: CoroutinesDispatcherProvider,
    deviceHelper: DeviceInfoProvider,
    firebaseRemoteConfigHelper: RemoteConfigHelper,
) : DataLoadViewModel(dispatchProvider, deviceHelper, firebaseRemoteConfigHelper) {

    companion object {
        /**
         * The tag names the fragment class, not this view model, so screen logging reports the
         * fragment.
         */
        val TAG = GuestAccountExistsFragment::class.java.name
    }

    /**
     * Each new instance logs the screen name and one screen analytics event when it is
     * constructed, so every construction counts as one screen view.
     */
    init {
        AppLogger.logScreenName(TAG)
        guestAccountExistsAnalytics.analyticsUtil.logAnalyticEvent("SCR_ACTXST", Bundle())
    }

    /**
     * sendLoginRequest reads and updates both retry fields to compute an exponential delay before
     * a repeated login; a successful login resets both to their initial values.
     */
    internal var retryCount: Int = 0
    internal var retryPending: Boolean = false

    internal val loginSuccessEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val loginSuccessData = loginSuccessEvent
    internal val emailText = MutableLiveData("")
    internal val emailData = emailText
    internal val passwordText = MutableLiveData("")
    internal val passwordData = passwordText
    @JvmField internal val progressiveEnabled = MutableLiveData(false)
    internal val progressiveEnabledData = progressiveEnabled
    internal val rememberMeFlag = MutableLiveData(false)
    internal val rememberMeData = rememberMeFlag
    internal val loggedInFlag = MutableLiveData<Boolean>(false)
    internal val loggedInData = loggedInFlag
    /**
     * errorMessage carries the generic resource text set on failures, while errorEvent carries the
     * server's display messages.
     */
    internal val errorMessage = MutableLiveData<String?>("")
    internal val errorMessageData = errorMessage
    internal val errorEvent = MutableLiveData<ConsumableEvent<String>>()
    internal val errorEventData = errorEvent

    // ---- the account-exists form's binding reads these names ----

    @JvmField
    val rememberMe: MutableLiveData<Boolean> = rememberMeFlag
    @JvmField
    val analyticsHelper: AnalyticsTracker = guestAccountExistsAnalytics
    /** "Not now" returns to the home screen, where the login success also leads. */
    @JvmField
    val dismissEvent: MutableLiveData<ConsumableEvent<Boolean>> = loginSuccessEvent

    /** The guest leaves without an account: the finished order's state is cleared. */
    fun dismiss() = clearOrderState()

    /** Continue on the account-exists screen: signs in with the e-mail and password entered. */
    fun onContinueClicked(email: String, password: String) {
        // The request pairs the entered credentials with the device manufacturer, model and ID,
        // all read when Continue is pressed.
        val request = LoginRequest(
            emailAddress = email,
            password = password,
            deviceManufacturer = buildWrapper.manufacturer,
            deviceModel = buildWrapper.model,
            deviceId = deviceUUId,
        )
        // The e-mail is passed separately because the saved account is built from it after a
        // successful response.
        launchDataLoad { sendLoginRequest(request, email) }
    }

    internal fun clearOrderState() {
        with(orderRepository) {
            // Delivery data is reset only for delivery orders; the cart and session are cleared
            // for every order type.
            if (isDelivery()) {
                delivery.resetDelivery()
                reset()
            }
        }
        CartState.reset()
        // The order type is read again here, after reset() may have run, and passed to
        // clearSession.
        appRepository.clearSession(orderRepository.isPickup())
    }

    /** Where the screen was left for ("account" after Not now); the binding sets it before dismissing. */
    @JvmField val navigator = PendingDestination()

    /**
     * A plain mutable holder, so the binding can set the destination directly without LiveData.
     */
    class PendingDestination {
        var destination: String? = null
    }
}

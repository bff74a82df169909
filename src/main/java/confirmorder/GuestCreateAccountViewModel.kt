package confirmorder

import androidx.lifecycle.MutableLiveData
import app.account.AccountRepository
import app.account.LinkOrderToAccountUseCase
import analytics.FirebaseAnalyticsUtil
import app.base.DataLoadViewModel
import app.cart.CartState
import app.config.ErrorLogger
import app.config.NetworkStub
import app.config.SpannableFormatter
import app.config.CryptoStub
import app.delivery.CoroutinesDispatcherProvider
import app.delivery.CustomerSessionManager
import app.device.DeviceInfoProvider
import app.order.OrderRepository
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.util.AccountManager
import com.alvolio.util.AgreementTextProvider
import com.alvolio.util.AppLogger
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.PasswordUtils
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.Delivery

/**
 * Screen state for creating an account after a guest order. Each event field below is paired with
 * a second name for the same object.
 */
class GuestCreateAccountViewModel(
    val tosPpHelper: AgreementTextProvider,
    val accountRepository: AccountRepository,
    val passwordUtil: PasswordUtils,
    val crashlyticsWrapper: ErrorLogger,
    val accountUtil: AccountManager,
    val sharedPreferencesHelper: PreferenceStore,
    val cart: NetworkStub,
    val resourceUtil: ResourceUtil,
    val cryptoWrapper: CryptoStub,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    val orderRepository: OrderRepository,
    val appRepository: CustomerSessionManager,
    val guestAccountAnalytics: DistanceUtil,
    val stringUtilWrapper: SpannableFormatter,
    val delivery: Delivery,
    val linkOrderToAccountUseCase: LinkOrderToAccountUseCase,
    dispatcherProvider: CoroutinesDispatcherProvider,
    deviceHelper: DeviceInfoProvider,
    val firebaseRemoteConfigHelper: RemoteConfigHelper
) : DataLoadViewModel(dispatcherProvider, deviceHelper, firebaseRemoteConfigHelper) {
    @JvmField val statusMessage: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()
    /**
     * Same object as statusMessage, not a copy. A value set through either name reaches observers
     * of both. The same holds for each pair below.
     */
    @JvmField val statusMessageLiveData: MutableLiveData<ConsumableEvent<String>> = statusMessage
    @JvmField val message: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()
    @JvmField val messageLiveData: MutableLiveData<ConsumableEvent<String>> = message
    @JvmField val accountCreated: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    @JvmField val accountCreatedLiveData: MutableLiveData<ConsumableEvent<Boolean>> = accountCreated
    @JvmField val progress: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    @JvmField val progressLiveData: MutableLiveData<ConsumableEvent<Boolean>> = progress
    @JvmField val finished: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    @JvmField val finishedLiveData: MutableLiveData<ConsumableEvent<Boolean>> = finished
    @JvmField val buttonEnabled: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    @JvmField val buttonEnabledLiveData: MutableLiveData<ConsumableEvent<Boolean>> = buttonEnabled

    @JvmField var pendingPassword: String? = null
    @JvmField var hasCheckedTos: Boolean = false
    @JvmField var isGuestFlow: Boolean = false
    @JvmField var isSubmitting: Boolean = false
    @JvmField var isAccountCreated: Boolean = false

    /**
     * Reads accountUtil.account once, on first access. Later changes there are not seen here, and
     * a null first result stays null.
     */
    val account: Account? by lazy { accountUtil.account }

    init {
        AppLogger.log(TAG)
    }

    /**
     * Delivery state is cleared only for delivery orders. The cart and the session are always
     * reset.
     */
    fun resetOrderState() {
        if (orderRepository.isDelivery()) {
            delivery.resetDelivery()
            orderRepository.reset()
        }
        CartState.reset()
        // For delivery orders, isPickup is read after orderRepository.reset() has run, so it
        // reflects the repository after that reset.
        appRepository.clearSession(orderRepository.isPickup())
    }

    // The screen's names for its helpers and state (GuestCreateAccountFragment, its listeners and binding)
    /** The analytics of the guest-account holder the view model is built with. */
    @JvmField val analytics: FirebaseAnalyticsUtil = guestAccountAnalytics.firebaseAnalyticsUtil
    val passwordUtils: PasswordUtils get() = passwordUtil
    /** Set by the password checklist on each keystroke; the submit button waits for it. */
    @JvmField var passwordMeetsAllRequirements: Boolean = false
    val canSubmit: Boolean get() = passwordMeetsAllRequirements

    @JvmName("currentAccount")
    fun getAccount(): Account? = account

    // ---- the create-account form (its binding reads these names) ----------------------------------

    /** The accessibility options' info link opens the info dialog the screen shows on progress. */
    @JvmField val passwordHelpEvent: MutableLiveData<ConsumableEvent<Boolean>> = progress
    /** Create-account taps: the screen's observer takes the typed password into pendingPassword. */
    @JvmField val createAccountClickedEvent: MutableLiveData<ConsumableEvent<Boolean>> = buttonEnabled
    @JvmField val passwordErrorEvent: MutableLiveData<ConsumableEvent<String>> = statusMessage
    @JvmField val passwordErrorMessages: ResourceUtil = resourceUtil
    /** "Not now" ends the flow as a finished one. */
    @JvmField val notNowEvent: MutableLiveData<ConsumableEvent<Boolean>> = finished
    @JvmField val preferences: PreferenceStore = sharedPreferencesHelper
    @JvmField val termsProvider: AgreementTextProvider = tosPpHelper
    @JvmField val featureToggle: PhysicalLimitationToggle = PhysicalLimitationToggle(firebaseRemoteConfigHelper)
    @JvmField var marketingOptIn: Boolean = false
    @JvmField var blind: Boolean = false
    @JvmField var reachRestriction: Boolean = false

    /** A guest who declines the account leaves no order state behind. */
    fun reset() = resetOrderState()

    /** The blind and reach-restriction options show only where remote config turns them on. */
    class PhysicalLimitationToggle(private val remoteConfigHelper: RemoteConfigHelper) {
        fun isEnabled(): Boolean = remoteConfigHelper.isPhysicalLimitationEnabled()
    }

    companion object {
        /**
         * Log lines carry GuestCreateAccountFragment's class name, not this class's.
         */
        @JvmField
        val TAG: String = GuestCreateAccountFragment::class.java.name
    }
}

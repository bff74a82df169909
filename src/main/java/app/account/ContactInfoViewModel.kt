/*
 * Holds the state of a guest contact form and shares it between the form's binding and its
 * fragment. There are three LiveData holders: a one-shot CreateAccountEvent stream, a loading flag
 * and form validation errors. Many properties are aliases that return one of those same holders or
 * a constructor dependency, so a write through any alias reaches observers of every alias. The
 * terms and opt-in flags are plain fields that the binding sets directly. Work on background
 * threads goes through DataLoadViewModel, which receives the dispatcher provider, device info and
 * remote config.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import app.config.ErrorLogger
import app.config.PhoneNumberFilter
import app.country.CountryConfig
import app.delivery.CoroutinesDispatcherProvider
import app.delivery.CustomerSessionManager
import app.device.DeviceInfoProvider
import app.order.OrderRepository
import app.remoteconfig.RemoteConfigHelper
import analytics.FirebaseAnalyticsUtil
import com.alvolio.util.AccountManager
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.FormValidationErrors
import com.alvolio.util.PasswordUtils
import com.alvolio.util.ResourceUtil

/**
 * dispatcherProvider and deviceHelper are not kept as properties; they only reach the base class.
 * firebaseRemoteConfigHelper is kept privately and is read back through remoteConfigHelper.
 */
class ContactInfoViewModel(
    val accountUtil: AccountManager,
    @JvmField val resourceUtil: ResourceUtil,
    val phoneNumberUtilWrapper: PhoneNumberFilter,
    val passwordUtil: PasswordUtils,
    @JvmField val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    val crashlyticsWrapper: ErrorLogger,
    val appRepository: CustomerSessionManager,
    @JvmField val orderRepository: OrderRepository,
    val countryConfig: CountryConfig,
    dispatcherProvider: CoroutinesDispatcherProvider,
    deviceHelper: DeviceInfoProvider,
    private val firebaseRemoteConfigHelper: RemoteConfigHelper,
) : DataLoadViewModel(dispatcherProvider, deviceHelper, firebaseRemoteConfigHelper) {

    @JvmField val stateData: MutableLiveData<ConsumableEvent<CreateAccountEvent>> = MutableLiveData()
    /**
     * state is the same object as stateData, not a copy, so posting to either one notifies
     * observers of both and of navigationEvent.
     */
    val state: MutableLiveData<ConsumableEvent<CreateAccountEvent>> = stateData

    /**
     * Starts as false, so an observer that attaches before any load sees not-loading. submitted
     * returns this same holder.
     */
    private val loadingData: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: MutableLiveData<Boolean> = loadingData

    /**
     * Has no initial value, so observers get nothing until the first post. Both error and
     * validationErrors return this holder.
     */
    private val messageData: MutableLiveData<FormValidationErrors> = MutableLiveData()
    val message: MutableLiveData<FormValidationErrors> = messageData

    var isBusy: Boolean = false
    var isRetry: Boolean = false
    var job: kotlinx.coroutines.Job? = null

    /** The terms and opt-in boxes of the guest contact form, written by its binding. */
    @JvmField var termsChecked: Boolean = false
    @JvmField var optInChecked: Boolean = false

    /** The names the guest contact form's submit handler and fragment read. */
    var customerContact: CustomerContact? = null
    /**
     * Each getter runs on every access and returns the current backing val, which is the same
     * instance each time.
     */
    val submitted: MutableLiveData<Boolean> get() = loadingData
    val error: MutableLiveData<FormValidationErrors> get() = messageData
    val validationErrors: MutableLiveData<FormValidationErrors> get() = messageData
    val navigationEvent: MutableLiveData<ConsumableEvent<CreateAccountEvent>> get() = stateData
    val emailValidator: PasswordUtils get() = passwordUtil
    val orderTypeHelper: OrderRepository get() = orderRepository
    val appLogger: ErrorLogger get() = crashlyticsWrapper
    val deliveryRepository: CustomerSessionManager get() = appRepository
    val remoteConfigHelper: RemoteConfigHelper get() = firebaseRemoteConfigHelper
    /** The form has one opt-in box; it stands for both email and SMS. */
    val emailOptIn: Boolean get() = optInChecked
    val smsOptIn: Boolean get() = optInChecked
}

/*
 * Holds the state of the account update form: the edited names and phone number, the accessibility
 * and marketing flags, and LiveData for loading, errors, save and phone enablement, success,
 * navigation and toasts. buildUpdateAccountRequest copies the form values into the loaded account
 * and wraps it in a request with the device id. updateAccount then runs
 * makeUpdateAccountServiceCall.
 */
package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import app.config.ErrorLogger
import app.config.SpannableFormatter
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.account.UpdateFragment
import com.alvolio.util.AccountManager
import com.alvolio.util.AgreementTextProvider
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.UpdateAccountRequest

class UpdateAccountViewModel(
    val resourceUtil: ResourceUtil,
    val accountUtil: AccountManager,
    tosPpHelper: AgreementTextProvider,
    val accountRepository: AccountRepository,
    val stringUtilWrapper: SpannableFormatter,
    val updateAccountAnalytics: UpdateAccountAnalytics,
    val crashlyticsWrapper: ErrorLogger,
    val accountAnalytics: AccountAnalytics,
    val sharedPreferencesHelper: PreferenceStore,
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    deviceHelper: DeviceInfoProvider,
    dispatcherProvider: CoroutinesDispatcherProvider
) : DataLoadViewModel(dispatcherProvider, deviceHelper, firebaseRemoteConfigHelper) {

    /**
     * Set only by buildUpdateAccountRequest. Reading it before a request was ever built from a
     * non-null account throws UninitializedPropertyAccessException.
     */
    lateinit var updateAccountRequest: UpdateAccountRequest

    /**
     * Each pair below exposes one MutableLiveData a second time, typed as LiveData. Both names
     * refer to the same object, so a value set through one is seen by observers of the other.
     */
    val loading = MutableLiveData(false)
    val loadingState: LiveData<Boolean> = loading

    val errorMessage = MutableLiveData("")
    val errorMessageState: LiveData<String> = errorMessage

    val saveEnabled = MutableLiveData(false)
    val saveEnabledState: LiveData<Boolean> = saveEnabled

    val emailError = MutableLiveData("")
    val emailErrorState: LiveData<String> = emailError

    val phoneEnabled = MutableLiveData(false)
    val phoneEnabledState: LiveData<Boolean> = phoneEnabled

    val firstNameError = MutableLiveData("")
    val firstNameErrorState: LiveData<String> = firstNameError

    val lastNameError = MutableLiveData("")
    val lastNameErrorState: LiveData<String> = lastNameError

    val phoneError = MutableLiveData("")
    val phoneErrorState: LiveData<String> = phoneError

    val updateSuccess = MutableLiveData(false)
    val updateSuccessState: LiveData<Boolean> = updateSuccess

    /**
     * These start with no value, so observers receive nothing until the first event is set.
     */
    val navigationEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val navigationEventState: LiveData<ConsumableEvent<Boolean>> = navigationEvent

    val toastEvent = MutableLiveData<ConsumableEvent<AccountNavigationAction>>()
    val toastEventState: LiveData<ConsumableEvent<AccountNavigationAction>> = toastEvent

    /**
     * Stays null until assigned. While null, buildUpdateAccountRequest changes nothing and returns
     * the previous request.
     */
    var account: Account? = null

    /** accountUtil under the name the update screen reads the signed-in account through. */
    val accountManager: AccountManager get() = accountUtil

    var hasMarketingOptIn = false

    var blind = false

    var hasReachRestriction = false

    var firstName = ""
    var lastName = ""
    var phoneNumber = ""

    companion object {
        val TAG: String = UpdateFragment::class.java.name
    }

    /**
     * Declared as a member extension on its own class, so a caller needs an UpdateAccountViewModel
     * as dispatch receiver, as inside this class or a with block.
     */
    fun UpdateAccountViewModel.buildUpdateAccountRequest(): UpdateAccountRequest {
        account?.firstName = firstName
        account?.lastName = lastName
        account?.phoneNumber = phoneNumber
        account?.hasMarketingOptIn = hasMarketingOptIn
        account?.isBlind = blind
        account?.hasReachRestriction = hasReachRestriction
        // For example, blind false and reach restriction true give true; the value is false only
        // when both flags are false.
        account?.hasPhysicalLimitation = blind || hasReachRestriction
        account?.let {
            // Each call that has an account builds a new request, with deviceUUId as the device
            // id.
            updateAccountRequest = UpdateAccountRequest(it, deviceId = deviceUUId)
        }
        return updateAccountRequest
    }

    // The names the update form's binding uses: the error flags it shows on the input layouts, and
    // the members above under its names.
    val mutableFirstNameError = MutableLiveData(false)
    /**
     * These flags start false and are separate objects from the error message LiveData above.
     */
    val mutableLastNameError = MutableLiveData(false)
    val mutablePhoneError = MutableLiveData(false)
    val firstNameErrorText get() = firstNameError
    val lastNameErrorText get() = lastNameError
    val phoneErrorText get() = phoneError
    /**
     * Returns navigationEvent itself, so limitation-info and navigation events share one stream.
     */
    val showLimitationInfo get() = navigationEvent
    val analytics get() = updateAccountAnalytics
    val resourceProvider get() = resourceUtil
    val configHelper get() = firebaseRemoteConfigHelper
    val preferencesHelper get() = sharedPreferencesHelper

    suspend fun updateAccount() = makeUpdateAccountServiceCall()
}

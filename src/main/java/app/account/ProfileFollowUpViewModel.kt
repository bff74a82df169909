/*
 * Holds the profile follow-up form. Plain String and Boolean fields carry the edited values, and
 * LiveData fields carry loading, error and save-button state. buildUpdateRequest copies the fields
 * into the cached account and wraps it with deviceUUId. handleUpdateResponse saves that same
 * account locally on a 200, or shows the server's message otherwise. account must be set before
 * buildUpdateRequest or a 200 response, since both dereference it with !!. The getters at the end
 * return the same LiveData objects under the names the views bind to.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import analytics.FirebaseAnalyticsUtil
import app.base.DataLoadViewModel
import app.config.SpannableFormatter
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import logging.Logger
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.util.AccountManager
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.UpdateAccountRequest

class ProfileFollowUpViewModel(
    val accountUtil: AccountManager,
    val accountRepository: AccountRepository,
    private val resourceUtil: ResourceUtil,
    private val stringUtilWrapper: SpannableFormatter,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    private val accountAnalytics: AccountAnalytics,
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    val accountRequestHelper: RequestFactory,
    deviceHelper: DeviceInfoProvider,
    dispatcherProvider: CoroutinesDispatcherProvider,
) :
    DataLoadViewModel(
        dispatcherProvider,
        deviceHelper,
        firebaseRemoteConfigHelper,
    ) {

    var account: Account? = null

    val loadingData = MutableLiveData(false)
    val loadedState = MutableLiveData(false)
    val firstNameLiveData = MutableLiveData<String>()
    val lastNameLiveData = MutableLiveData<String>()
    val phoneNumberLiveData = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val saveEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val finishEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    var firstName: String = ""
    var lastName: String = ""
    var phoneNumber: String = ""
    var blind: Boolean = false
    var hasReachRestriction: Boolean = false
    var hasMarketingOptIn: Boolean = false
    val saveEnabled = MutableLiveData(false)

    /**
     * Mutates the cached account in place, so the object saved later by handleUpdateResponse
     * carries these edits. If account is null, apply is skipped and the !! below throws
     * NullPointerException.
     */
    fun buildUpdateRequest(): UpdateAccountRequest {

        account?.apply {
            this.firstName = this@ProfileFollowUpViewModel.firstName
            this.lastName = this@ProfileFollowUpViewModel.lastName
            this.phoneNumber = this@ProfileFollowUpViewModel.phoneNumber
            this.isBlind = this@ProfileFollowUpViewModel.blind
            this.hasReachRestriction = this@ProfileFollowUpViewModel.hasReachRestriction
            this.hasMarketingOptIn = this@ProfileFollowUpViewModel.hasMarketingOptIn
        }

        return UpdateAccountRequest(account!!, deviceUUId)
    }

    /**
     * Only status code exactly 200 counts as success, so a 201 or 204 takes the failure branch.
     */
    fun handleUpdateResponse(response: LceResponse?) {
        if (response != null) {
            if (response.responseStatus.statusCode == 200) {
                accountUtil.saveAccount(account!!)
                accountAnalytics.firebaseAnalyticsUtil.logEvent("api_UpdateAccount_Success")
                // loadingData ends true only on success and false on both failure paths; this
                // method never resets it first.
                loadingData.value = true
            } else {
                Logger.log("Account not updated")
                accountAnalytics.applyResponseStatus(response.responseStatus)
                accountAnalytics.logEvent("api_UpdateAccount_Failure")
                loadingData.value = false
                // statusDisplay is passed through as given, so a null from the server becomes a
                // null value here.
                errorMessage.value = response.responseStatus.statusDisplay
            }
        } else {
            // A null response sets no error text, so the only sign of it is the log line and
            // loadingData turning false.
            Logger.log("Response is null")
            loadingData.value = false
        }
    }

    fun updateSaveButtonState() {
        // postValue allows calls from any thread. Only emptiness is checked: "Ann", "" and "555"
        // post false, but a single space counts as filled.
        saveEnabled.postValue(
            firstName.isNotEmpty() &&
                lastName.isNotEmpty() &&
                phoneNumber.isNotEmpty(),
        )
    }

    // The names the contact info form gives the members above: the info tap, and the three
    // fields' error texts.
    val infoClicked get() = loadedState
    val resourceProvider get() = resourceUtil
    val firstNameError get() = firstNameLiveData
    val lastNameError get() = lastNameLiveData
    val phoneNumberError get() = phoneNumberLiveData

    /** The names the profile follow-up fragment observes. */
    val loadingDataAlias get() = loadingData
    val loadedStateAlias get() = loadedState
    val firstNameLiveDataAlias get() = firstNameLiveData
    val lastNameLiveDataAlias get() = lastNameLiveData
    val phoneNumberLiveDataAlias get() = phoneNumberLiveData
    val errorMessageAlias get() = errorMessage
    val saveEnabledAlias get() = saveEnabled
    val saveEventAlias get() = saveEvent
    val finishEventAlias get() = finishEvent
}

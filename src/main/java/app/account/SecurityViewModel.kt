/*
 * Holds a security screen's password and email form state, on top of DataLoadViewModel. Each input
 * has a private MutableLiveData that starts empty or false, plus a public property returning the
 * same object. A further block gives many of these objects more names, and several read-only
 * LiveData getters return mutable ones, so one write is seen under every alias. The two lateinit
 * requests must be assigned before they are read.
 */
package app.account

import analytics.FirebaseAnalyticsUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import app.config.ErrorLogger
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.account.SecurityFragment
import com.alvolio.util.AccountManager
import com.alvolio.util.PasswordUtils
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.ChangePasswordRequest
import com.alvolio.webservice.json.PasswordInquiryRequest

class SecurityViewModel(
    val resourceUtil: ResourceUtil,
    val accountUtil: AccountManager,
    val accountRepository: AccountRepository,
    val passwordUtil: PasswordUtils,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    val crashlyticsWrapper: ErrorLogger,
    val accountAnalytics: AccountAnalytics,
    dispatcherProvider: CoroutinesDispatcherProvider,
    deviceHelper: DeviceInfoProvider,
    firebaseRemoteConfigHelper: RemoteConfigHelper,
) : DataLoadViewModel(dispatcherProvider, deviceHelper, firebaseRemoteConfigHelper) {

    /**
     * Both requests throw UninitializedPropertyAccessException if read before they are assigned.
     */
    lateinit var profileRequest: PasswordInquiryRequest
    lateinit var changePasswordRequest: ChangePasswordRequest
    /**
     * Null until assigned; the account getter reads this value on every access.
     */
    var currentAccount: Account? = null

    private val _oldPassword = MutableLiveData("")
    val oldPassword: MutableLiveData<String> = _oldPassword

    private val _newPassword = MutableLiveData("")
    val newPassword: MutableLiveData<String> = _newPassword

    private val _confirmPassword = MutableLiveData("")
    val confirmPassword: MutableLiveData<String> = _confirmPassword

    private val _email = MutableLiveData("")
    val email: MutableLiveData<String> = _email

    private val _isOldPasswordValid = MutableLiveData(false)

    private val _isNewPasswordValid = MutableLiveData(false)
    val isNewPasswordValid: MutableLiveData<Boolean> = _isNewPasswordValid

    private val _isConfirmPasswordValid = MutableLiveData(false)
    val isConfirmPasswordValid: MutableLiveData<Boolean> = _isConfirmPasswordValid

    private val _isEmailValid = MutableLiveData(false)
    val isEmailValid: MutableLiveData<Boolean> = _isEmailValid

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: MutableLiveData<String> = _errorMessage

    // Read and written by the change-password screen, its click listener and its service call
    val passwordUtils get() = passwordUtil
    /**
     * Returns currentAccount as it stands now, so later changes to it show here.
     */
    val account: Account? get() = currentAccount
    val submitClicked = MutableLiveData<Boolean>()
    val currentPasswordError = MutableLiveData<String>()
    /**
     * Same object as currentPasswordError, as is emailErrorLiveData.
     */
    val currentPasswordMismatchError get() = currentPasswordError
    val newPasswordError = MutableLiveData<String>()
    val confirmPasswordError = MutableLiveData<String>()
    /**
     * These flags start false rather than unset, so observers get false at once.
     */
    val confirmPasswordErrorVisible = MutableLiveData(false)
    val passwordUpdated = MutableLiveData(false)
    val changePasswordSuccess = MutableLiveData(false)
    val successMessage = MutableLiveData<String>()
    val passwordInquiryResult = MutableLiveData<Boolean>()
    /**
     * Typed LiveData but backed by mutable objects: errorLiveData is newPasswordError and
     * errorObserverLiveData is confirmPasswordError.
     */
    val errorLiveData: LiveData<String> get() = newPasswordError
    val errorObserverLiveData: LiveData<String> get() = confirmPasswordError
    /**
     * clearLiveData is passwordUpdated, errorResetLiveData is submitClicked and contextLiveData is
     * passwordInquiryResult.
     */
    val clearLiveData: LiveData<Boolean> get() = passwordUpdated
    val errorResetLiveData: LiveData<Boolean> get() = submitClicked
    val contextLiveData: LiveData<Boolean> get() = passwordInquiryResult
    /**
     * messageLiveData is errorMessage, while errorDialogLiveData returns successMessage.
     */
    val messageLiveData: LiveData<String> get() = errorMessage
    val errorDialogLiveData: LiveData<String> get() = successMessage
    val emailErrorLiveData: LiveData<String> get() = currentPasswordError

    companion object {
        /**
         * Tag taken from the fragment class name.
         */
        val TAG: String = SecurityFragment::class.java.name
    }
}

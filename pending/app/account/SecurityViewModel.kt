package app.account

import analytics.FirebaseAnalyticsUtil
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

/**
 * Each public LiveData below is the same instance as its private backing field, so views bound to
 * it write directly into this state.
 */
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
     * Both requests are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileRequest: PasswordInquiryRequest
    lateinit var accountRequest: ChangePasswordRequest
    /**
     * Null until an account is assigned. Callers must handle the unset case.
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

    /**
     * This one has no initial value, unlike the fields above, so observers receive nothing until a
     * message is set.
     */
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: MutableLiveData<String> = _errorMessage

    companion object {
        val TAG: String = SecurityFragment::class.java.name
    }
}

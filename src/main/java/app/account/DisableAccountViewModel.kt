/*
 * View model for the disable-account screen. It holds the password-inquiry request and LiveData
 * for loading, title, success and error text. Coroutines in this package write these values
 * through internal mutable handles, while the screen observes the read-only views. disableAccount
 * runs DeleteAccountCoroutine inside the inherited launchDataLoad.
 */
package app.account

import analytics.FirebaseAnalyticsUtil
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import com.alvolio.util.AccountManager
import com.alvolio.util.PasswordUtils
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.PasswordInquiryRequest
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.remoteconfig.RemoteConfigHelper

@StabilityInferred(parameters = 0)
class DisableAccountViewModel(
    internal val resourceUtil: ResourceUtil,
    internal val accountRepository: AccountRepository,
    private val passwordUtil: PasswordUtils,
    val accountUtil: AccountManager,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    deviceHelper: DeviceInfoProvider,
    dispatcherProvider: CoroutinesDispatcherProvider,
    firebaseRemoteConfigHelper: RemoteConfigHelper,
    internal val accountAnalytics: AccountAnalytics
) : DataLoadViewModel(dispatcherProvider, deviceHelper, firebaseRemoteConfigHelper) {

    /**
     * lateinit, so passwordInquiryCoroutine throws UninitializedPropertyAccessException if this is
     * read before it is assigned.
     */
    lateinit var passwordInquiryRequest: PasswordInquiryRequest
    var account: Account? = null

    /**
     * Starts as an empty string, not null, so observers see no message until a call sets one.
     */
    internal val _successMessage = MutableLiveData("")
    val successMessage: LiveData<String> = _successMessage
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading
    private val _title = MutableLiveData("")
    val title: LiveData<String> = _title
    internal val _errorMessage = MutableLiveData("")
    val errorMessage: LiveData<String> = _errorMessage
    /**
     * These return the same MutableLiveData instances as the private fields, so package code can
     * write while the public type stays read-only.
     */
    internal val mutableTitle get() = _title
    internal val mutableLoading get() = _loading
    internal val mutableErrorMessage get() = _errorMessage

    /** Deletes the signed-in account; the password entered on the screen confirms it. */
    fun disableAccount(password: String) = launchDataLoad { DeleteAccountCoroutine(this, password).execute() }
}

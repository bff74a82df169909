package app.account

import analytics.FirebaseAnalyticsUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.util.PasswordUtils
import com.alvolio.util.ResourceUtil

/**
 * Members are public so the request extension can read and set them.
 */
class ForgotPasswordViewModel(
    val resourceUtil: ResourceUtil,
    val accountRepository: AccountRepository,
    private val passwordUtil: PasswordUtils,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    val accountAnalytics: AccountAnalytics,
    deviceHelper: DeviceInfoProvider,
    dispatcherProvider: CoroutinesDispatcherProvider,
    firebaseRemoteConfigHelper: RemoteConfigHelper,
) : DataLoadViewModel(
    dispatcherProvider,
    deviceHelper,
    firebaseRemoteConfigHelper,
) {

    /**
     * Null until set, and passed through toStringOrEmpty when the request is built.
     */
    var email: String? = null
    /**
     * These start as empty strings, not null. inquirySent turns true only after a 200 response.
     */
    val toastMessage = MutableLiveData("")
    val statusMessage = MutableLiveData("")
    val inquirySent = MutableLiveData(false)
    val loading = MutableLiveData(false)
    val loadingAlias: LiveData<Boolean> = loading
    val inquirySentAlias: LiveData<Boolean> = inquirySent
    val statusMessageAlias: LiveData<String> = statusMessage
    val toastMessageAlias: LiveData<String> = toastMessage

    /** The form's binding: a send tap first clears the shown error, a bad address sets it. */
    @JvmField
    val sendTapped: MutableLiveData<Boolean> = loading
    @JvmField
    val errorMessage: MutableLiveData<String> = statusMessage
    @JvmField
    val resourceProvider: ResourceUtil = resourceUtil
    @JvmField
    val analytics: FirebaseAnalyticsUtil = firebaseAnalyticsUtil
}

/*
 * Holds the account being worked on and two observable outputs, a message string and a one-shot
 * Boolean success event, on top of DataLoadViewModel, which receives the dispatcher, device and
 * remote config providers. The other properties are second names for these: currentAccount reads
 * and writes account, savingsMessage and message share mutableMessage, and showSavingsLink and
 * success share mutableSuccess, so a value set through one name reaches observers of the other.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import app.delivery.CoroutinesDispatcherProvider
import app.device.AmexEnabledChecker
import app.device.DeviceInfoProvider
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import analytics.FirebaseAnalyticsUtil
import com.alvolio.util.AccountManager
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.Account

class AccountViewModel(
    private val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    private val sharedPreferencesHelper: PreferenceStore,
    val accountUtil: AccountManager,
    val resourceUtil: ResourceUtil,
    val animationsHelper: AmexEnabledChecker,
    dispatcherProvider: CoroutinesDispatcherProvider,
    deviceHelper: DeviceInfoProvider,
    firebaseRemoteConfigHelper: RemoteConfigHelper
) : DataLoadViewModel(
    dispatcherProvider,
    deviceHelper,
    firebaseRemoteConfigHelper
) {
    /**
     * account and currentAccount use the same storage; null means no account is set.
     */
    var account: Account? = null

    private val mutableMessage = MutableLiveData<String>()
    val message: MutableLiveData<String> = mutableMessage

    private val mutableSuccess = MutableLiveData<ConsumableEvent<Boolean>>()
    val success: MutableLiveData<ConsumableEvent<Boolean>> = mutableSuccess

    /** The names the show-my-savings screen reads. */
    val analytics: FirebaseAnalyticsUtil get() = firebaseAnalyticsUtil
    val prefs: PreferenceStore get() = sharedPreferencesHelper
    var currentAccount: Account?
        get() = account
        set(value) { account = value }
    val savingsMessage: MutableLiveData<String> get() = mutableMessage
    /** The savings animation is offered through the animation settings; success shows it. */
    val settingsHelper: AmexEnabledChecker get() = animationsHelper
    val showSavingsLink: MutableLiveData<ConsumableEvent<Boolean>> get() = mutableSuccess
}

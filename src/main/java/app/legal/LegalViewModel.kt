/*
 * Holds the helpers the legal screen reads, plus two LiveData event streams: one carrying a URL to
 * open and one signalling the licenses screen.
 */
package app.legal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.FirebaseAnalyticsUtil
import app.config.ErrorLogger
import app.factory.LocaleManager
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil

class LegalViewModel(
    val localeManager: LocaleManager,
    val resourceUtil: ResourceUtil,
    val crashlyticsUtil: ErrorLogger,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
) : ViewModel() {
    /**
     * The Load handlers assign to this directly, and LiveData requires that assignment to happen
     * on the main thread. urlEventData is the same object typed as read-only.
     */
    val urlEvent = MutableLiveData<ConsumableEvent<String>>()
    val urlEventData: LiveData<ConsumableEvent<String>> = urlEvent

    val licensesEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val licensesEventData: LiveData<ConsumableEvent<Boolean>> = licensesEvent
}

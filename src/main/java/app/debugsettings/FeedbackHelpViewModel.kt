package app.debugsettings

import analytics.FirebaseAnalyticsUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil

/**
 * The feedback and help screen: three links whose URLs come from the country's remote config. A
 * tap (the click handlers) posts a [FeedbackHelpActionState], which the fragment carries out.
 */
class FeedbackHelpViewModel(
    val resourceUtil: ResourceUtil,
    val remoteConfigHelper: RemoteConfigHelper,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
) : ViewModel() {

    val feedbackHelpActionState = MutableLiveData<ConsumableEvent<FeedbackHelpActionState>>()
    val navigateEvent: LiveData<ConsumableEvent<FeedbackHelpActionState>> = feedbackHelpActionState
}

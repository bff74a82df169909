package app.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.FirebaseAnalyticsUtil
import com.alvolio.util.ConsumableEvent

class ChallengesViewModel(
    val analyticsUtil: FirebaseAnalyticsUtil,
) : ViewModel() {
    /**
     * The public loading and error fields are these same MutableLiveData instances, so outside
     * code can set them.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading = _loading
    private val _error = MutableLiveData<ConsumableEvent<Boolean>>()
    val error = _error

    /** The buttons' binding: create account opens the sign-up, the other button goes home. */
    @JvmField
    val createAccountEvent: MutableLiveData<ConsumableEvent<Boolean>> = _error
    @JvmField
    val secondaryClicked: MutableLiveData<Boolean> = _loading
    @JvmField
    val tracker: FirebaseAnalyticsUtil = analyticsUtil
}

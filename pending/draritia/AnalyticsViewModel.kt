package draritia

import analytics.FirebaseAnalyticsUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvolio.util.ConsumableEvent

internal class AnalyticsViewModel(firebaseAnalyticsUtil: FirebaseAnalyticsUtil) : ViewModel() {

    val _flag = MutableLiveData<Boolean>()
    /**
     * flag and event are the same objects as _flag and _event, so a write through either is seen
     * by both.
     */
    val flag: MutableLiveData<Boolean> = _flag
    val _event = MutableLiveData<ConsumableEvent<Boolean>>()
    val event: MutableLiveData<ConsumableEvent<Boolean>> = _event

    /** The buttons' binding posts under these names: the secondary button to flag, the primary to event. */
    @JvmField
    val secondaryButtonClicked: MutableLiveData<Boolean> = _flag
    @JvmField
    val primaryButtonClickEvent: MutableLiveData<ConsumableEvent<Boolean>> = _event

}

/*
 * Holds debug screen state as LiveData pairs: each mutable field is written by the fragment or
 * spinner listener, and its read-only twin exposes the same object to observers and the layout.
 */
package app.debugsettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.ConfigStub
import app.config.SpannableFormatter
import app.order.ScheduledOrderPolicy
import app.prefs.PreferenceStore
import com.alvolio.util.ConsumableEvent

class DebugSettingsViewModel(
    val stringUtilWrapper: SpannableFormatter,
    val buildConfigWrapper: ConfigStub,
    val sharedPreferencesHelper: PreferenceStore,
    val scheduleOrderControl: ScheduledOrderPolicy
) : ViewModel() {

    /**
     * Null until onResume reads it from preferences; the spinner listener overwrites it on each
     * selection.
     */
    var selectedEnvironment: String? = null

    /**
     * Starts false and becomes true only when the spinner selects CUSTOM.
     */
    val isCustomEnvironment: MutableLiveData<Boolean> = MutableLiveData(false)
    val isCustomEnvironmentLive: LiveData<Boolean> = isCustomEnvironment
    val customEndpointUrl: MutableLiveData<String> = MutableLiveData()
    val customEndpointUrlLive: LiveData<String> = customEndpointUrl
    val timerError: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()
    val timerErrorLive: LiveData<ConsumableEvent<String>> = timerError
    val urlError: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()
    val urlErrorLive: LiveData<ConsumableEvent<String>> = urlError
    val timerValue: MutableLiveData<ConsumableEvent<Int>> = MutableLiveData()
    val timerValueLive: LiveData<ConsumableEvent<Int>> = timerValue

}

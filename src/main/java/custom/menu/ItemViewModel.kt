package custom.menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvolio.util.ConsumableEvent

/**
 * The single-topping sheet's item: its dismiss button asks the sheet to close through
 * dismissEvent, which the sheet observes.
 */
class ItemViewModel : ViewModel() {
    val dismissEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    fun dismiss() {
        dismissEvent.value = ConsumableEvent(true)
    }
}

/*
 * Holds one LiveData of one-shot events under three names: mutableResult, the read-only result,
 * and events for data binding. All three are the same object, so a button posting through events
 * reaches the dialog observing result. The dialog reads resourceUtil for accessibility labels.
 */
package monthyearpicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.DateRangeChecker
import com.alvolio.util.ResourceUtil
import javax.inject.Inject

class MonthYearViewModel
    @Inject
    constructor(
        val dateCompareUtil: DateRangeChecker,
        val resourceUtil: ResourceUtil,
    ) : ViewModel() {
        val mutableResult = MutableLiveData<ConsumableEvent<ViewModelEvent>>()
        val result: LiveData<ConsumableEvent<ViewModelEvent>> = mutableResult

        /** The picker's buttons post here under the name their binding uses. */
        @JvmField
        val events: MutableLiveData<ConsumableEvent<ViewModelEvent>> = mutableResult

        // Sealed, so the dialog's two type checks cover every event.
        sealed class ViewModelEvent {
            data object Confirm : ViewModelEvent()

            data object Cancel : ViewModelEvent()
        }
    }

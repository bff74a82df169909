/*
 * Holds the order-detail screen's state: a LiveData of ViewState flags drives toolbar setup, the
 * title and which order fragment is shown, next to a lateinit order and viewState.
 */
package orderhistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.ErrorLogger
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.Order

class OrderDetailViewModel(
    val resourceUtil: ResourceUtil,
    private val crashlyticsWrapper: ErrorLogger
) : ViewModel() {
    val mutableViewState = MutableLiveData<ViewState>()
    /**
     * Same instance as mutableViewState, so values posted through either reach the same observers.
     */
    val viewStateLiveData: MutableLiveData<ViewState> = mutableViewState
    lateinit var viewState: ViewState
    lateinit var order: Order

    data class ViewState(
        val setupToolbar: Boolean = true,
        val updateToolBarTitle: String = "",
        val gotoPastOrderDetailsFragment: Boolean = false,
        val gotoOrderInProgress: Boolean = false
    )
}

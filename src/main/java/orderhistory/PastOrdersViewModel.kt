package orderhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.Order

class PastOrdersViewModel(val resourceUtil: ResourceUtil) : ViewModel() {
    /**
     * The fragment assigns this after creating the view model. Reading it earlier throws.
     */
    lateinit var order: Order
    val viewState = MutableLiveData<ViewState>()
    val viewStateObservable: LiveData<ViewState> = viewState
    /**
     * ViewStateHandler treats each default as "not set". An order number must be above zero to be
     * applied.
     */
    data class ViewState(
        var setLandingBarAddressInBinding: String = "",
        var setCvOrderNumber: Int = -1,
        var setupOrderDetailsHandler: Boolean = false,
        var setupAdapter: Boolean = false,
        var gotoFeedbackActivity: String = "",
        var setPaymentMethodsCc: String = ""
    ) {
        /** The store feedback binding's name for the feedback page to open. */
        var feedbackUrl: String
            get() = gotoFeedbackActivity
            set(value) {
                gotoFeedbackActivity = value
            }
    }

    /** The store feedback binding's name for the view state. */
    val uiState get() = viewState
}

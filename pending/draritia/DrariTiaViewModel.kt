package draritia

import analytics.FirebaseAnalyticsUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvolio.util.AccountManager
import com.alvolio.util.ConsumableEvent
import app.customization.CustomizationManager
import app.deals.DealsRepository
import app.device.AmexEnabledChecker
import app.prefs.PreferenceStore

class DrariTiaViewModel(
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    val customizationHelper: CustomizationManager,
    val dealsRepository: DealsRepository,
    val accountUtil: AccountManager,
    val sharedPreferencesHelper: PreferenceStore,
    val animationsHelper: AmexEnabledChecker
) : ViewModel() {
    /**
     * Created without a value, so observers get nothing until it is first set.
     */
    private val mutableFlag: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData<ConsumableEvent<Boolean>>()
    /**
     * Exposed read-only; only this view model can set the flag.
     */
    val flag: LiveData<ConsumableEvent<Boolean>> = mutableFlag
}

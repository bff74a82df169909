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
     * Set when home is to show the biometric sign-in prompt. Created without a value, so observers
     * get nothing until it is first set.
     */
    val flagEvent: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData<ConsumableEvent<Boolean>>()
    val flag: LiveData<ConsumableEvent<Boolean>> = flagEvent

    /** What home checks before it offers the biometric sign-in. */
    val biometricHelper = BiometricSignIn(accountUtil, sharedPreferencesHelper)

    class BiometricSignIn(private val accountUtil: AccountManager, val preferenceStore: PreferenceStore) {
        /** Someone is signed in already, so no prompt is needed. */
        fun isAuthenticated(): Boolean = accountUtil.isLoggedIn
    }
}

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
import app.cart.CartState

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

    /**
     * Logs home's order-in-progress screen for a signed-in account (guests are left out). The
     * order pages store whether the order in progress is a delivery or a pickup.
     */
    fun logAuthenticatedOrderInProgress() {
        if (accountUtil.isGuest) return
        if (sharedPreferencesHelper.readBoolean("orderInProgressIsDelivery", false)) {
            firebaseAnalyticsUtil.logEvent("SCR_HOME_ORDRIP_DL")
        } else if (sharedPreferencesHelper.readBoolean("orderInProgressIsPickup", false)) {
            firebaseAnalyticsUtil.logEvent("SCR_HOME_ORDRIP_PU")
        }
    }

    /** Back on home, the order that was being built is dropped: the cart starts empty again. */
    fun clearOrder() {
        CartState.reset()
    }

    class BiometricSignIn(private val accountUtil: AccountManager, val preferenceStore: PreferenceStore) {
        /** Someone is signed in already, so no prompt is needed. */
        fun isAuthenticated(): Boolean = accountUtil.isLoggedIn
    }
}

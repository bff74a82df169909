/*
 * Bundles the services that card screens use and reports how many Braze content cards are
 * unviewed, but only when remote config enables Braze and a user is logged in.
 */
package app.rewards

import android.app.Application
import android.content.Context
import app.cart.CartState
import app.config.ConfigStub
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import com.braze.Braze
import com.alvolio.data.Store
import com.alvolio.util.AccountManager
import org.joda.time.DateTime

class CardsDependencies(
    val cart: CartState,
    val braze: Braze,
    val context: Context,
    val accountUtil: AccountManager,
    val application: Application,
    val buildConfigWrapper: ConfigStub,
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    val sharedPreferencesHelper: PreferenceStore,
    val store: Store,
    val dateTime: DateTime
) {

    /**
     * Returns -1 when either check fails, which is distinct from a real count of zero. For
     * example, with Braze enabled, a logged-in user and 2 unviewed cards, the result is 2.
     */
    fun getUnviewedCardCount(): Int =
        if (isCardsFeatureEnabled() && accountUtil.isLoggedIn) {
            braze.getContentCardUnviewedCount()
        } else {
            -1
        }

    fun isCardsFeatureEnabled(): Boolean = firebaseRemoteConfigHelper.isBrazeEnabled()
}

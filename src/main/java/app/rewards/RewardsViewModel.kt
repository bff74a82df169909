/*
 * Shared state for the rewards and challenges pages: Braze, the two card update handlers,
 * in-memory card lists, and LiveData for the badge count, toast message, refresh state and empty
 * state. Each private MutableLiveData is exposed both as a public val and through a mutable
 * getter, so screens can post to it directly. Refreshes are requested from Braze, and the
 * resulting ContentCardsUpdatedEvent is turned into cards by the update handlers.
 */
package app.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.PreferenceStore
import com.braze.Braze
import com.braze.models.cards.Card
import com.alvolio.analytics.braze.ActiveChallengeCardsUpdateHandler
import com.alvolio.analytics.braze.RewardsCardsUpdateHandler
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil

class RewardsViewModel(
    val sharedPreferencesHelper: PreferenceStore,
    val braze: Braze,
    val rewardsCardsUpdateHandler: RewardsCardsUpdateHandler,
    val challengeCardsUpdateHandler: ActiveChallengeCardsUpdateHandler,
    val resourceUtil: ResourceUtil
) : ViewModel() {

    /**
     * These are plain lists, not LiveData, so changing them notifies no observer.
     */
    val rewardCards = mutableListOf<Card>()
    val challengeCards = mutableListOf<Card>()

    private val _badgeCount = MutableLiveData<ConsumableEvent<Int>>()
    val badgeCount = _badgeCount
    private val _toastMessage = MutableLiveData<ConsumableEvent<Int>>()
    val toastMessage = _toastMessage
    private val _refreshing = MutableLiveData<Boolean>()
    val refreshing = _refreshing
    private val _empty = MutableLiveData<Boolean>()
    val empty = _empty

    // The rewards and challenges screens read these under the names below
    val rewardsCardsHandler get() = rewardsCardsUpdateHandler
    val challengeCardsHandler get() = challengeCardsUpdateHandler
    val mutableBadgeCount get() = _badgeCount
    val mutableToastMessage get() = _toastMessage
    val mutableRefreshing get() = _refreshing
    val mutableEmpty get() = _empty

    /**
     * Only issues the Braze refresh request; new cards come back later through the update event,
     * not as the result of this call.
     */
    fun requestContentCardRefresh() = braze.requestContentCardsRefresh()
}

/*
 * Applies a Braze card update to the current rewards screen: it stops the refresh spinner, then
 * replaces the adapter's cards only when the handler returns a non-empty list, otherwise keeping
 * what is shown.
 */
package app.rewards

import com.braze.events.ContentCardsUpdatedEvent

class CardsUpdatedCoroutine(
    private val fragment: CurrentRewardsFragment,
    private val event: ContentCardsUpdatedEvent
) {

    fun update() {
        fragment.binding.swipeRefresh.isRefreshing = false
        val updatedCards = fragment.viewModel?.rewardsCardsUpdateHandler?.handleCardUpdate(event)
        if (updatedCards != null && updatedCards.isNotEmpty()) {
            fragment.cardAdapter?.replaceCards(updatedCards)
        }
    }
}

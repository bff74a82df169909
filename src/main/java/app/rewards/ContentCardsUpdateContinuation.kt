/*
 * Applies one card update event: it stops the spinner, then replaces the adapter's cards with the
 * handler's list.
 */
package app.rewards

import com.braze.events.ContentCardsUpdatedEvent

class ContentCardsUpdateContinuation(private val fragment: ActiveChallengesFragment, private val event: ContentCardsUpdatedEvent) {
    fun update() {
        fragment.binding.refreshLayout.isRefreshing = false

        val cards = fragment.viewModel?.challengeCardsHandler?.handleCardUpdate(event)
        // A null or empty result leaves the current cards on screen.
        if (!cards.isNullOrEmpty()) {
            fragment.cardAdapter?.replaceCards(cards)
        }
    }
}

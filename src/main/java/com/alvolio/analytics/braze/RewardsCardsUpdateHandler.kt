/*
 * Runs each Braze content card update through the default handling and keeps only cards whose
 * Card_Type extra equals "Reward". It returns that list and also posts it to rewardCards.
 */
package com.alvolio.analytics.braze

import androidx.lifecycle.MutableLiveData
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.Card
import com.braze.ui.contentcards.handlers.DefaultContentCardsUpdateHandler

class RewardsCardsUpdateHandler : DefaultContentCardsUpdateHandler() {
    private val rewardCardsLiveData = MutableLiveData<List<Card>>()
    val rewardCards: MutableLiveData<List<Card>> = rewardCardsLiveData

    override fun handleCardUpdate(event: ContentCardsUpdatedEvent): List<Card> {
        // invoke the super.
        val returned = super.handleCardUpdate(event).toMutableList()

        // keep only cards whose type is "Reward".
        val iterator: MutableIterator<Card> = returned.iterator()
        // The loop removes cards through the iterator, which avoids a
        // ConcurrentModificationException while walking the list.
        while (iterator.hasNext()) {
            val card = iterator.next()
            if (card.extras.containsKey("Card_Type")) {
                if (card.extras["Card_Type"] != "Reward") {
                    iterator.remove()
                }
            } else {
                // Cards with no Card_Type key are dropped as well. For example, [Reward, Join,
                // untyped] leaves only the Reward card.
                iterator.remove()
            }
        }

        rewardCardsLiveData.postValue(returned)
        return returned
    }
}

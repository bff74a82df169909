/*
 * Filters Braze content-card updates for the active-challenges list. It takes the cards from the
 * default handler and drops any card whose Card_Type extra is Reward. It then publishes the result
 * and an emptiness flag through LiveData.
 */
package com.alvolio.analytics.braze

import androidx.lifecycle.MutableLiveData
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.Card
import com.braze.ui.contentcards.handlers.DefaultContentCardsUpdateHandler

class ActiveChallengeCardsUpdateHandler : DefaultContentCardsUpdateHandler() {
    val cardsLiveData = MutableLiveData<List<Card>>()
    /**
     * Same instance as cardsLiveData, so observers of either see the same posts.
     */
    val cards: MutableLiveData<List<Card>> = cardsLiveData
    val emptyStateLiveData = MutableLiveData<Boolean>()
    val isCardListEmpty: MutableLiveData<Boolean> = emptyStateLiveData

    override fun handleCardUpdate(event: ContentCardsUpdatedEvent): List<Card> {
        val defaultHandler = super.handleCardUpdate(event)
        val cardList = defaultHandler.toMutableList()
        // Emptiness is checked before Reward filtering. An update holding only Reward cards posts
        // false and then posts and returns an empty list. An empty update leaves the previously
        // posted cards in place.
        if (cardList.isEmpty()) {
            emptyStateLiveData.postValue(true)
        } else {
            emptyStateLiveData.postValue(false)
            // Reward cards are not shown among the active challenges
            val cardsIterator = cardList.iterator()
            while (cardsIterator.hasNext()) {
                val card = cardsIterator.next()
                if (card.extras.containsKey("Card_Type") && card.extras["Card_Type"] == "Reward") {
                    cardsIterator.remove()
                }
            }
            cardsLiveData.postValue(cardList)
        }
        return cardList
    }
}

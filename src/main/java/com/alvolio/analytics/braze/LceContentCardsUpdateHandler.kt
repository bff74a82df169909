/*
 * Takes each Braze content card update through the default handling unchanged and republishes the
 * resulting list through the cards LiveData.
 */
package com.alvolio.analytics.braze

import androidx.lifecycle.MutableLiveData
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.Card
import com.braze.ui.contentcards.handlers.DefaultContentCardsUpdateHandler

class LceContentCardsUpdateHandler : DefaultContentCardsUpdateHandler() {
    private val cardsLiveData = MutableLiveData<List<Card>>()
    val cards: MutableLiveData<List<Card>> = cardsLiveData

    override fun handleCardUpdate(event: ContentCardsUpdatedEvent): List<Card> {
        // invoke the super.
        val returned = super.handleCardUpdate(event)
        // postValue lets this run off the main thread; observers receive the latest list later on
        // the main thread.
        cardsLiveData.postValue(returned)
        return returned
    }
}

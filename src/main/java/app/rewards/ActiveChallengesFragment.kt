/*
 * Shows Braze content cards in a swipe-to-refresh list and keeps them in step with
 * RewardsViewModel. onCreateView registers the fragment as the shared card click listener, builds
 * an empty adapter, subscribes to card updates and observes view-model LiveData. Each update event
 * goes through ContentCardsUpdateContinuation, which stops the spinner and swaps in the handler's
 * cards. A click on a "Join" card posts its index, which dismisses that row and requests a refresh
 * five seconds later. onDestroyView removes the subscription and the listener registration.
 */
package app.rewards

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SwipeRefreshBinding
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import com.braze.ui.actions.IAction
import com.braze.ui.contentcards.adapters.ContentCardAdapter
import com.braze.ui.contentcards.handlers.DefaultContentCardsViewBindingHandler
import com.braze.ui.contentcards.listeners.IContentCardsActionListener
import com.braze.ui.contentcards.managers.BrazeContentCardsManager
import com.alvolio.R
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.EventObserver
import java.util.ArrayList

class ActiveChallengesFragment : Fragment(), IContentCardsActionListener {

    lateinit var binding: SwipeRefreshBinding
    var viewModel: RewardsViewModel? = null

    var cardAdapter: ContentCardAdapter? = null

    // Main-thread handler used to run delayed work after a card is dismissed.
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private var contentCardsSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null

    /**
     * Only cards whose extras map Card_Type to "Join" post an event; the default click handling
     * still runs for every card, and its result is returned.
     */
    override fun onContentCardClicked(context: Context, card: Card, action: IAction?): Boolean {
        viewModel?.let {
            if (card.extras.containsKey("Card_Type") && card.extras["Card_Type"] == "Join") {
                // The posted value is the card's position in challengeCards, for example 2 for the
                // third card.
                it.mutableToastMessage.value = ConsumableEvent(it.challengeCards.indexOf(card))
            }
        }
        return super<IContentCardsActionListener>.onContentCardClicked(context, card, action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val brazeManager = BrazeContentCardsManager.instance
        // This is set on the shared manager instance, so clicks are routed here until
        // onDestroyView clears it.
        brazeManager.contentCardsActionListener = this

        // Inflate the layout for this fragment
        binding = SwipeRefreshBinding.inflate(
            inflater,
            container,
            false
        )

        // Pulling to refresh only sends a request; the spinner is turned off when the update event
        // arrives.
        binding.refreshLayout.setOnRefreshListener(ChallengesRefreshListener(this))

        val layoutManager = LinearLayoutManager(activity)

        val viewBindingHandler = DefaultContentCardsViewBindingHandler()
        // The adapter starts empty; cards arrive through replaceCards after an update event.
        cardAdapter = ContentCardAdapter(
            requireContext(),
            layoutManager,
            ArrayList(),
            viewBindingHandler
        )

        binding.recyclerView.adapter = cardAdapter
        binding.recyclerView.layoutManager = layoutManager

        val subscriber = IEventSubscriber<ContentCardsUpdatedEvent> { event ->
            ContentCardsUpdateContinuation(this, event).update()
        }
        // The subscriber is kept so onDestroyView can remove this exact instance.
        contentCardsSubscriber = subscriber
        // If viewModel is null at this point, no subscription or observer is set up, and no
        // initial refresh is requested.
        viewModel?.let {
            it.braze.subscribeToContentCardsUpdates(subscriber)
            // Keep the view model's card list in sync with the handler's cards
            it.challengeCardsHandler?.cardsLiveData?.observe(viewLifecycleOwner) { cards ->
                viewModel?.let { vm ->
                    vm.challengeCards.clear()
                    // The list is cleared and then refilled so that challengeCards mirrors the
                    // handler's list, and click indexes refer to the same positions.
                    vm.challengeCards.addAll(cards)
                }
            }
            it.toastMessage?.observe(viewLifecycleOwner, EventObserver { value ->
                val indexToRemove = value as Int
                // The row is removed right away; the delayed refresh then reloads the cards from
                // Braze after 5000 ms.
                cardAdapter?.onItemDismiss(indexToRemove)
                mainHandler.postDelayed({
                    viewModel?.braze?.requestContentCardsRefresh()
                }, 5000)
            })
            it.empty?.observe(viewLifecycleOwner) { isEmpty ->
                if (isEmpty) {
                    // This runs only when empty is true: every card in challengeCards is marked
                    // viewed and logs an impression, then the adapter marks its visible cards
                    // read.
                    viewModel?.let { vm ->
                        for (card in vm.challengeCards) {
                            card.viewed = true
                            card.logImpression()
                        }
                    }
                    cardAdapter?.markOnScreenCardsAsRead()
                }
            }
        }
        // This is the first fetch; its result comes back through the subscriber above.
        viewModel?.braze?.requestContentCardsRefresh()

        return binding.root
    }

    override fun onDestroyView() {
        contentCardsSubscriber?.let {
            viewModel?.braze?.removeSingleSubscription(it, ContentCardsUpdatedEvent::class.java)
        }
        contentCardsSubscriber = null
        val brazeManager = BrazeContentCardsManager.instance
        // An identity check leaves any other listener that was registered later in place.
        if (brazeManager.contentCardsActionListener === this) {
            brazeManager.contentCardsActionListener = null
        }
        super.onDestroyView()
    }
}

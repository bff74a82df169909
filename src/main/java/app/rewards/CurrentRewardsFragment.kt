/*
 * Shows Braze reward content cards in a swipe-to-refresh list, using a RewardsViewModel that must
 * be assigned before onCreateView runs; if it is null, every hookup is skipped. Card updates go
 * from the Braze subscriber into the view model's rewards handler, whose rewardCards LiveData
 * refills the adapter and the view model's own list. A card matching the saved promotion code
 * sends its index as a badgeCount event, which dismisses that item and rebinds the list later. The
 * subscription is made in onCreateView and removed in onDestroyView.
 */
package app.rewards

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentCurrentRewardsBinding
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.ui.contentcards.adapters.ContentCardAdapter
import com.braze.ui.contentcards.handlers.DefaultContentCardsViewBindingHandler
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.EventObserver

class CurrentRewardsFragment : Fragment() {

    lateinit var binding: FragmentCurrentRewardsBinding
    /**
     * Lazy main-thread handler, used only for the delayed rebind after a dismissal.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    var cardAdapter: ContentCardAdapter? = null
    private var contentCardsSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null
    var viewModel: RewardsViewModel? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCurrentRewardsBinding.inflate(inflater, container, false)

        binding.swipeRefresh.setOnRefreshListener {
            // Only asks for a refresh; the spinner is stopped when the next rewardCards value
            // arrives.
            viewModel?.requestContentCardRefresh()
        }

        // A Braze content-card update goes to the rewards handler, which keeps the reward cards
        // and posts them to rewardCards below.
        val subscriber = IEventSubscriber<ContentCardsUpdatedEvent> {
            viewModel?.rewardsCardsHandler?.handleCardUpdate(it)
        }
        // Kept so onDestroyView can remove this same instance.
        contentCardsSubscriber = subscriber
        viewModel?.braze?.subscribeToContentCardsUpdates(subscriber)
        viewModel?.rewardsCardsHandler?.rewardCards?.observe(viewLifecycleOwner) { cards ->
            binding.swipeRefresh.isRefreshing = false
            cardAdapter?.replaceCards(cards)
            viewModel?.let { rewardsVM ->
                with(rewardsVM) {
                    // The list is replaced, not appended, so its indices match the adapter's.
                    rewardCards.clear()
                    rewardCards.addAll(cards)
                    mutableEmpty.value = true
                }
                if (cards.isNotEmpty()) {
                    viewModel?.let { vm ->
                        // Match the card whose promotion code (without byte order marks) equals the saved one
                        vm.rewardCards.find {
                            it.extras["Promotion_Code"]?.trim { char ->
                                char == '\uFEFF'
                            }?.equals(
                                vm.sharedPreferencesHelper.readString("PREF_BRAZE_PROMO", ""),
                                true
                            ) == true && it.extras.containsKey("Promotion_Code")
                        }?.let { promoCard ->
                            vm.sharedPreferencesHelper.remove("PREF_BRAZE_PROMO")
                            // The saved code has just been removed, so later updates will not
                            // match again; the event carries the card's index in rewardCards.
                            vm.mutableBadgeCount.value =
                                ConsumableEvent(vm.rewardCards.indexOf(promoCard))
                        }
                    }
                }
            }
        }
        // EventObserver delivers each index once; it removes that position from the adapter.
        viewModel?.badgeCount?.observe(viewLifecycleOwner, EventObserver {
            cardAdapter?.onItemDismiss(it)
            // Five seconds later, the whole list is rebound.
            mainHandler.postDelayed({
                cardAdapter?.notifyDataSetChanged()
            }, 5000)
        })
        viewModel?.refreshing?.observe(viewLifecycleOwner) {
            // When true, every stored card is marked viewed and logs an impression, and then the
            // on-screen cards are marked read.
            if (it) {
                viewModel?.run {
                    rewardCards.forEach {
                        it.viewed = true
                        it.logImpression()
                    }
                }
                cardAdapter?.markOnScreenCardsAsRead()
            }
        }
        val layoutManager = LinearLayoutManager(activity)
        // The adapter is created after the observers are registered, but those observers deliver
        // only once the view is started, and by then cardAdapter is set; the adapter starts empty.
        cardAdapter = ContentCardAdapter(
            requireContext(),
            layoutManager,
            ArrayList(),
            DefaultContentCardsViewBindingHandler()
        )
        binding.recyclerView.adapter = cardAdapter
        binding.recyclerView.layoutManager = layoutManager

        return binding.root
    }

    override fun onDestroyView() {
        // Unsubscribes the instance kept in onCreateView so that updates stop once the view is
        // gone.
        viewModel?.braze?.removeSingleSubscription(contentCardsSubscriber, ContentCardsUpdatedEvent::class.java)
        contentCardsSubscriber = null
        super.onDestroyView()
    }
}

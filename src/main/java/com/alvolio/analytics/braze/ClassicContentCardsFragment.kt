package com.alvolio.analytics.braze

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.braze.Braze
import com.braze.models.cards.Card
import com.braze.ui.actions.IAction
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.contentcards.listeners.IContentCardsActionListener
import com.braze.ui.contentcards.managers.BrazeContentCardsManager
import app.databinding.EmptyStateBaseBinding
import app.lifecycle.ScreenTracked
import app.prefs.PreferenceStore
import app.rewards.ClassicCardsUpdateHandler
import throbber.ThrobberController

/** Displays Braze content [Card]s. */
class ClassicContentCardsFragment : ContentCardsFragment(), IContentCardsActionListener, ScreenTracked {

    lateinit var preferenceStore: PreferenceStore

    lateinit var brazeInstance: Braze

    val cards: ArrayList<Card> = ArrayList()

    private val joinDialog: ThrobberController by lazy { ThrobberController() }

    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    lateinit var binding: EmptyStateBaseBinding

    override fun onContentCardClicked(context: Context, card: Card, action: IAction?): Boolean {
        val result = super.onContentCardClicked(context, card, action)

        when {
            card.extras.containsKey("Card_Type") ->
                when (card.extras["Card_Type"]) {
                    // "Join" cards show the throbber, are removed from the list and the throbber goes away after a delay
                    "Join" -> {
                        joinDialog.show(childFragmentManager)
                        // The position is looked up in `cards`, so that list must keep the same
                        // order as the adapter's items for the right card to be dismissed.
                        cardAdapter?.onItemDismiss(cards.indexOf(card))
                        // The throbber is hidden after a fixed 5 seconds (1000 * 5L = 5000 ms),
                        // whatever else happens.
                        mainHandler.postDelayed({ joinDialog.dismiss() }, 1000 * 5L)
                    }
                }
        }
        // The base result is returned unchanged, so handling "Join" cards never changes whether
        // the click counts as handled.
        return result
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This fragment is set as the listener on the shared manager instance before the base view
        // is built.
        BrazeContentCardsManager.instance.contentCardsActionListener = this
        super.onCreateView(inflater, container, savedInstanceState)
        binding = EmptyStateBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        // A new handler is set on every resume, before super.onResume() runs.
        val contentCardHandler = LceContentCardsUpdateHandler()
        setContentCardUpdateHandler(contentCardHandler)

        // Tying the observer to the view lifecycle removes it when the view is destroyed.
        contentCardHandler.cards.observe(viewLifecycleOwner, ClassicCardsUpdateHandler(this))
        super.onResume()
    }

    /** The preference store as the injector sets it (config), read by the cards update handler. */
    lateinit var config: PreferenceStore
    val sharedPreferencesHelper: PreferenceStore get() = config

    /** Hides the throbber that a tapped "Join" card shows; the update handler calls it after a promo card is dismissed. */
    fun dismissJoinDialog() = joinDialog.dismiss()
}

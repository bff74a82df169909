/*
 * Mirrors the latest Braze card list into the classic content cards screen, setting the toolbar
 * title and empty state from whether the list is empty. If a card's Promotion_Code extra matches
 * the saved PREF_BRAZE_PROMO code, the saved code is removed, that card is dismissed, and a
 * DismissJoinDialogRunnable is posted five seconds later.
 */
package app.rewards

import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.braze.models.cards.Card
import com.alvolio.R
import com.alvolio.analytics.braze.ClassicContentCardsFragment
import com.alvolio.navigation.MainNavigationActivity

class ClassicCardsUpdateHandler(private val fragment: ClassicContentCardsFragment) :
    Function1<List<Card>, Unit> {
    override fun invoke(cards: List<Card>) {
        // Clearing first makes fragment.cards replace the old list instead of growing it.
        fragment.cards.clear()
        fragment.cards.addAll(cards)
        if (cards.isNotEmpty()) {
            (fragment.activity as? MainNavigationActivity)?.setupToolbarTitle(
                fragment.getString(R.string.chalng_challenges),
            )
            fragment.binding.emptyState.root.hideView()
            // The match ignores case, so a saved "save10" matches an extra of "SAVE10". A card
            // without the extra never matches because of the containsKey check.
            val promoCard = fragment.cards.firstOrNull { card ->
                // Byte order marks around the code are ignored
                val promoCode = card.extras["Promotion_Code"]?.trim { it == '\uFEFF' }
                val savedPromoCode = fragment.sharedPreferencesHelper.readString("PREF_BRAZE_PROMO", "")
                card.extras.containsKey("Promotion_Code") &&
                        promoCode?.equals(savedPromoCode, true) == true
            }
            promoCard?.let {
                fragment.sharedPreferencesHelper.remove("PREF_BRAZE_PROMO")
                // The index is looked up in fragment.cards, which at this point holds exactly the
                // new list.
                fragment.cardAdapter?.onItemDismiss(fragment.cards.indexOf(promoCard))
                fragment.mainHandler.postDelayed(DismissJoinDialogRunnable(fragment, 3), 5000L)
            }
        } else {
            (fragment.activity as? MainNavigationActivity)?.setupToolbarTitle("")
            fragment.binding.emptyState.root.showView()
        }
    }
}

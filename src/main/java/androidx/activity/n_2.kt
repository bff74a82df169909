package androidx.activity

import com.alvolio.analytics.braze.ClassicContentCardsFragment

/**
 * A delayed step posted by the app (outlined into this package). Kind 3, the one the content cards
 * screen posts after dismissing a promo card, hides that screen's throbber.
 */
class n_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (target as ClassicContentCardsFragment).dismissJoinDialog()
        }
    }
}

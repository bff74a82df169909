package app.rewards

import com.alvolio.analytics.braze.ClassicContentCardsFragment

/**
 * A delayed step posted by the app. Kind 3, the one the content cards
 * screen posts after dismissing a promo card, hides that screen's throbber.
 */
class DismissJoinDialogRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (target as ClassicContentCardsFragment).dismissJoinDialog()
        }
    }
}

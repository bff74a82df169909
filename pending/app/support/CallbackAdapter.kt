/*
 * One adapter implements four callback interfaces, and each override casts the shared `outer`
 * object to the type that callback needs. A caller must pair `outer` with the matching callback,
 * or the cast throws ClassCastException. `perform` changes the quantity picker and re-announces
 * it. `onConfigureTab` labels one of two tabs. `then` stores a new token, schedules its refresh
 * and notifies listeners. `run` may record an impression for a message, then hands that message to
 * every registered callback manager.
 */
package app.support

import android.util.Log
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.alvolio.R
import com.alvolio.analytics.braze.LceContentCardsFragment
import com.alvolio.storemenu.menuitemdetails.MenuItemDetailsFragment
import e6.Task
import app.support.b_2
import app.support.f_2
import app.ui.helpers.toStringOrEmpty
import dispatch.b1_2

/**
 * Shared callback holder; [outer] is the object the selected callback works on.
 */
class CallbackAdapter(@JvmField val outer: Any) :
    e6.i_2<Any?, Any?>,
    he.a_2,
    TabLayoutMediator.TabConfigurationStrategy,
    AccessibilityViewCommand {

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val f = outer as MenuItemDetailsFragment
        val picker = f.getBinding().quantityPicker
        // The picker is updated before the description is rebuilt, so the text built below reads
        // the picker's new value.
        picker.a(-picker.c)
        val contextString =
            f.resources.getString(
                R.string.itmdet_ada_multiple_items_ready_to_add_android,
                f.getBinding().quantityPicker.value.toStringOrEmpty()
            )
        f.getBinding().quantityPicker.contentDescription = contextString
        // Event type 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, so accessibility services re-read
        // the description that was just set.
        f.getBinding().quantityPicker.sendAccessibilityEvent(8)
        f.updateDecreaseAction()
        return true
    }

    override fun onConfigureTab(tabx: TabLayout.Tab, position: Int) {
        val f = outer as LceContentCardsFragment
        val resourceUtil = f.viewModel.resourceUtil
        // Position 0 becomes the rewards tab and position 1 the challenges tab, and any other
        // position throws IndexOutOfBoundsException.
        tabx.setText(
            listOf(
                resourceUtil.getContextString(R.string.chalng_rewards),
                resourceUtil.getContextString(R.string.chalng_challenges)
            )[position]
        )
    }

    override fun then(task: Any?): Task<Any?> {
        val tokenProvider = outer as f_2
        val token = task as b7.b_2?
        tokenProvider.i.execute(TaskRunnable(0, tokenProvider, token))
        tokenProvider.m = token
        val refreshManager = tokenProvider.f
        // Tokens that are not already b_2 are converted through b_2.d, so the timing below can
        // read their b and c fields.
        val refreshToken = if (token is b_2) token else b_2.d(token!!.b())
        // Refresh after half of the token's lifetime plus a margin, but never after it expires.
        refreshManager.a = refreshToken.b + (refreshToken.c * 0.5).toLong() + 300000L
        // For example, with b = 0 and c = 400000, a becomes 0 + 200000 + 300000 = 500000, which is
        // past expiry at 400000, so a is clamped to 340000.
        val expiresAt = refreshToken.b + refreshToken.c
        if (refreshManager.a > expiresAt) {
            refreshManager.a = expiresAt - 60000L
        }
        // Listeners in d are notified before the static t4 calls, and listeners in c after them.
        for (listener in tokenProvider.d) {
            listener.a()
        }
        t4.i_2.j(token)
        t4.i_2.f(token!!.b())
        for (listener in tokenProvider.c) {
            listener.a()
        }
        return e6.l_2.e(token)
    }

    override fun run() {
        val err = outer as q8.v_2
        val impressionPersistor = err.f
        val message = err.h

        // When message.b.c is set, the impression is not recorded, but the dispatch loop below
        // still runs.
        if (!message.b.c) {
            val id = impressionPersistor.c.getId()
            val compositeCallback = q3.s_2(impressionPersistor, message)
            id.g(impressionPersistor.g, compositeCallback)

            // Only CARD, MODAL, BANNER and IMAGE_ONLY can count the impression as a conversion,
            // and an unknown type logs an error and passes false.
            val shouldTrackClick = when (message.a.name) {
                "CARD" -> {
                    val card = (message as u8.f_2)
                    // A card counts only when both g and h pass the b1_2.b check negatively.
                    !b1_2.b(card.g) && !b1_2.b(card.h)
                }

                "MODAL" -> {
                    val modal = (message as u8.j_2)
                    !b1_2.b(modal.g)
                }

                "BANNER" -> {
                    val banner = (message as u8.c)
                    !b1_2.b(banner.g)
                }

                "IMAGE_ONLY" -> {
                    val imageOnly = (message as u8.h_2)
                    !b1_2.b(imageOnly.e)
                }
                else -> {
                    Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.")
                    false
                }
            }
            impressionPersistor.c(message, "fiam_impression", shouldTrackClick)
        }

        val runtimeManager = impressionPersistor.f
        // Each manager runs on its own executor when it has one, and otherwise on the runtime
        // manager's shared executor a.
        for (callbackManager in runtimeManager.e.values) {
            var executor = callbackManager.a
            if (executor == null) {
                executor = runtimeManager.a
            }
            executor.execute(androidx.profileinstaller.d(2, callbackManager, message))
        }
    }
}

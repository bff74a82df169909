/*
 * Holds two captured values and serves four unrelated callback roles: caching a converted record
 * list on a view model, handing an envelope and hints to a static helper, removing a cart item
 * from an accessibility action, and a session-guarded call. Each method casts the pair to its own
 * types, so an instance works only in the role it was built for.
 */
package dispatch

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.cart.CartItemViewHolder
import com.alvolio.cart.CartItem
import io.sentry.android.core.f_2
import io.sentry.hints.j_2
import io.sentry.k0_2
import io.sentry.s1_2
import io.sentry.t1_2
import io.sentry.transport.b_2.b_3
import io.sentry.transport.n_2
import records.RecordList

class ItemActionHandler(private val owner: Any, private val item: Any): he.a_2, AccessibilityViewCommand, t1_2, io.sentry.util.c.a_2<Any?> {
    override fun run() {
        val self = owner as CustomBuilderViewModel
        val records = item as RecordList
        self.cachedRecords = ee.j_2.i(records)
    }

    override fun accept(t: Any?) {
        val self = owner as b_3
        val envelope = item as n_2
        val hints = t as j_2
        b_3.a(self, envelope, hints)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val viewHolder = owner as CartItemViewHolder
        val cartItem = item as CartItem
        val binding = viewHolder.binding
        val itemActions = binding.itemActions
        if (itemActions != null) {
            // position must be non-null when itemActions is set; the action returns true even with
            // no handler.
            itemActions.onRemoveItem(binding.position!!, cartItem)
        }
        return true
    }

    // Only acts while the captured session is still the current one.
    override fun a(previous: s1_2) {
        val self = owner as f_2
        val sessionTracker = item as k0_2
        val held = previous.n
        val currentSession: k0_2?
        synchronized(held) {
            currentSession = previous.b
            if (currentSession === sessionTracker) {
                previous.a()
            }
        }
    }
}

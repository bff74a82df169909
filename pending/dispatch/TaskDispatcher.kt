/*
 * Holds a kind flag and two captured values and serves three callback roles: caching a converted
 * record list, passing a file and hints to a static helper, and an accessibility action. Only
 * perform reads kind; run and accept cast the values the same way whatever kind is.
 */
package dispatch

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.account.FavoriteItemViewHolder
import app.databinding.BaseStoreCardBinding
import com.alvolio.webservice.json.MenuItem
import com.alvolio.webservice.json.StoreInfo
import io.sentry.hints.g_2
import io.sentry.q_2
import java.io.File
import records.RecordList

class TaskDispatcher(private val kind: Int, private val first: Any, private val second: Any): he.a_2, AccessibilityViewCommand, io.sentry.util.c.a_2<Any?> {
    override fun run() {
        val self = first as CustomBuilderViewModel
        val records = second as RecordList
        self.cachedRecords = ee.j_2.i(records)
    }

    override fun accept(t: Any?) {
        val self = first as q_2
        val envelope = second as File
        val hints = t as g_2
        q_2.d(self, envelope, hints)
    }

    // Kind 1 selects a favorite menu item; any other kind acts on a store card.
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // For example, kind 0 or 2 both take the store card branch; only 1 casts to the favorites
        // types.
        when (kind) {
            1 -> {
                val viewHolder = first as FavoriteItemViewHolder
                val menuItem = second as MenuItem
                viewHolder.callback.onItemSelected(menuItem)
                return true
            }
            else -> {
                val storeActions = first as BaseStoreCardBinding
                val storeInfo = second as StoreInfo
                // With no callback set nothing happens, yet the action still reports handled.
                storeActions.callback?.onStoreUpdated(storeInfo)
                return true
            }
        }
    }
}

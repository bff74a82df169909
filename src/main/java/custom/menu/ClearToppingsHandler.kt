/*
 * Button handler: sends a local "clear_toppings" broadcast, then redraws the fragment's topping
 * adapter if present; the Int argument is unused.
 */
package custom.menu

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alvolio.custom.ListFragment

class ClearToppingsHandler(private val fragment: ListFragment) : (Int) -> Unit {
  override fun invoke(some: Int) {
    LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(Intent("clear_toppings"))
    fragment.toppingAdapter?.notifyDataSetChanged()
  }
}

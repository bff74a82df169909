package custom.menu

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alvolio.custom.ListFragment

class ClearToppingsHandler(private val fragment: ListFragment) : (Int) -> Unit {
  override fun invoke(some: Int) {
    androidx.collection.a_2.f("clear_toppings", LocalBroadcastManager.getInstance(fragment.requireContext()))
    // Redraws the list after the clear request; a null adapter skips the redraw.
    fragment.toppingAdapter?.notifyDataSetChanged()
  }
}

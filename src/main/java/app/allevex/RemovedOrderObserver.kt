/*
 * On a removal event, drops the view model's selected order from the adapter's list and notifies
 * the removed position and every row after it. It flags empty favorites once no rows remain.
 * Nothing happens if the fragment has no adapter yet.
 */
package app.allevex

import com.alvolio.allevex.FavoriteOrder
import com.alvolio.allevex.AlleVexFragment
import com.alvolio.util.ConsumableEvent

class RemovedOrderObserver(
    private val fragment: AlleVexFragment
) : (AlleVexEvent) -> Unit {
    override fun invoke(event: AlleVexEvent) {
        when (event) {
            is AlleVexEvent.FavoriteOrderRemoved -> {
                fragment.adapter?.let { adapter ->
                    val order = fragment.alleVexViewModel.selectedFavoriteOrder

                    @Suppress("UNCHECKED_CAST")
                    (adapter.alleVex as MutableCollection<FavoriteOrder?>).remove(order)

                    val position = event.itemPosition
                    adapter.notifyItemRemoved(position)
                    // Rebinding from the removed position onward updates the position stored in
                    // each later row's binding.
                    adapter.notifyItemRangeChanged(position, adapter.itemCount)

                    if (adapter.itemCount == 0) {
                        fragment.alleVexViewModel._emptyFavorites.value =
                            ConsumableEvent(true)
                    }
                }
            }
        }
    }
}

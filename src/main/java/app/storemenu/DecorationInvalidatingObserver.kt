/*
 * On each full adapter data change, invalidates the decorations of the fragment's items
 * RecyclerView so they are recomputed for the new data.
 */
package app.storemenu

import androidx.recyclerview.widget.RecyclerView
import com.alvolio.storemenu.OnlineStoreMenuFragment

internal class DecorationInvalidatingObserver(
    private val fragment: OnlineStoreMenuFragment,
) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        fragment.binding.itemsRecyclerView.invalidateItemDecorations()
    }
}

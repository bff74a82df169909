/*
 * Callbacks for a row's remove and add actions, bound into each row.
 */
package app.allevex

import com.alvolio.allevex.FavoriteOrder

interface FavoriteOrderListener {
    fun onRemoveClick(favoriteOrder: FavoriteOrder)
    fun onAddClick(favoriteOrder: FavoriteOrder, position: Int)
}

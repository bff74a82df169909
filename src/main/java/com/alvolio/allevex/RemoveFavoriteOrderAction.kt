/*
 * Callback that marks the order selected on the fragment's view model, then launches its removal.
 */
package com.alvolio.allevex

import app.allevex.removeFavoriteOrderCoroutine

class RemoveFavoriteOrderAction(
    private val fragment: AlleVexFragment,
    private val order: FavoriteOrder,
    private val index: Int,
) : (Int) -> Unit {
    /**
     * position is unused; the index given at construction is passed instead.
     */
    override fun invoke(position: Int) {
        with(fragment.alleVexViewModel) {
            selectedFavoriteOrder = order

            launchDataLoad { removeFavoriteOrderCoroutine(order, index) }
        }
    }
}

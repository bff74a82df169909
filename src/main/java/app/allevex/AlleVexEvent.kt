/*
 * Screen events; a removal carries the adapter position that was removed.
 */
package app.allevex

sealed class AlleVexEvent {
    data class FavoriteOrderRemoved(val itemPosition: Int) : AlleVexEvent()
}

package app.events

/** Posted when a favourite order can't be added to the cart because none of its items is on the menu. */
class FavoriteOrderUnavailableEvent

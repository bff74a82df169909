package app.events

/** Posted when a favourite order was added to the cart without some of its items. */
class MissingItemsEvent

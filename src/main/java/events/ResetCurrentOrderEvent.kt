package events

/**
 * Posted on the event bus when the current order is reset; the store menu and store info screens
 * close on it.
 */
class ResetCurrentOrderEvent

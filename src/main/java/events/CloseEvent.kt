package events

/**
 * Posted on the event bus when the delivery-provider list closes on its pickup choice; the home
 * screen then starts the pickup flow.
 */
class CloseEvent

package events

/**
 * Posted on the event bus when the user asks for delivery and the partner delivery providers are
 * offered; the screen on top shows their list.
 */
class ShowDeliveryProvidersEvent

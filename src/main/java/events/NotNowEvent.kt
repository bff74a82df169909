package events

/**
 * Posted on the event bus when the guest declines to sign in or create an account after ordering
 * ("not now"), and when that flow ends.
 */
open class NotNowEvent

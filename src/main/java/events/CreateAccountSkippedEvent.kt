package events

/**
 * Posted when the guest skips creating an account ("not now"); it is a NotNowEvent.
 */
class CreateAccountSkippedEvent : NotNowEvent()

package events

/**
 * Posted when the guest skips creating an account ("not now"); it is a NotNowEvent, so the home
 * screen's NotNowEvent subscriber takes it too.
 */
class CreateAccountSkippedEvent : NotNowEvent()

package events

/**
 * Posted on the event bus to ask the home screen for the in-app rating prompt.
 */
class InAppRatingEvent

package events

/**
 * Posted on the event bus when the custom image preload has finished and its completion time and
 * flag are saved.
 */
class CustomImagePreloadEvent

package dispatch

/**
 * One event record, as an [EventStore] caches it.
 */
class EventRecord

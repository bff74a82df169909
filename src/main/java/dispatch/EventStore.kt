package dispatch

import io.reactivex.Maybe

/**
 * Keeps the last event record handed to a mode-0 [ResultHandler], ready to be read again.
 */
class EventStore {
    var cachedRecord: Maybe<EventRecord>? = null
}

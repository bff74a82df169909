package dispatch

import io.reactivex.Maybe
import io.reactivex.functions.Consumer

// Mode 0 caches an event record in the store; any other mode forwards the value to a function.
class ResultHandler(private val payload: Any, private val mode: Int = 1): Consumer<Any?> {
    override fun accept(input: Any?) {
        when (mode) {
            0 -> {
                val self = payload as EventStore
                val event = input as EventRecord
                self.cachedRecord = Maybe.just(event)
            }
            else -> {
                // The cast is unchecked; a function expecting another argument type fails only
                // when invoked.
                val onResult = payload as kotlin.jvm.functions.Function1<Any?, kotlin.Unit>
                onResult.invoke(input)
            }
        }
    }
}

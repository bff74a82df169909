package com.alvolio.util

/** Wrapper class for encapsulating an event in LiveData. */
class ConsumableEvent<out T>(private val content: T) {
    /**
     * This is public and mutable, so callers can mark or reset it.
     */
    var hasBeenHandled: Boolean = false

    /** Return the content if it hasn't been handled, and cause a further call to return null. */
    /** The content, whether or not it has been handled. */
    fun peekContent(): T = content

    fun getContentIfNotHandled(): T? {
        // Only the first caller gets the content, even across several observers.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}

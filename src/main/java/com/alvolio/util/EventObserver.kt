package com.alvolio.util

import androidx.lifecycle.Observer

/** A simple Observer implementation that adheres to the ConsumableEvent design pattern */
class EventObserver<T>(private val callback: (T) -> Unit) : Observer<ConsumableEvent<T>> {
    override fun onChanged(value: ConsumableEvent<T>) {
        // Events already handled are skipped, so a value delivered again after resubscribing
        // doesn't fire the callback.
        value.getContentIfNotHandled()?.let { content: T -> callback(content) }
    }
}

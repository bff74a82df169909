/*
 * Checks that EventObserver, observing LiveData of ConsumableEvent, hands each event's content to
 * one observer only and only once. The @Before step gives ArchTaskExecutor a delegate that runs
 * every task at once on the calling thread and claims to be the main thread, so observeForever and
 * setting value work in a plain JVM test. @After clears that delegate again.
 */
package com.alvolio.util

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.MutableLiveData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class EventObserverTest {

    @Before
    fun runLiveDataInline() {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            // Answering true passes LiveData's main-thread check for observeForever and value
            // writes.
            override fun isMainThread() = true
        })
    }

    @After
    fun reset() = ArchTaskExecutor.getInstance().setDelegate(null)

    @Test
    fun eachEventReachesOnlyTheFirstObserverOnce() {
        val live = MutableLiveData<ConsumableEvent<String>>()
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        live.observeForever(EventObserver { first.add(it) })
        live.value = ConsumableEvent("open")
        // A late observer gets the same, already handled event again: it must not fire.
        live.observeForever(EventObserver { second.add(it) })
        // Observers are notified in the order they registered, so first consumes "close" before
        // second is reached.
        live.value = ConsumableEvent("close")

        assertEquals(listOf("open", "close"), first)
        assertEquals(emptyList<String>(), second)
    }
}

/*
 * Bundles the main, computation and IO coroutine dispatchers, each defaulting to the standard one
 * and replaceable through the constructor.
 */
package app.delivery

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class CoroutinesDispatcherProvider(
    val main: CoroutineDispatcher = Dispatchers.Main.immediate,
    val computation: CoroutineDispatcher = Dispatchers.Default,
    val io: CoroutineDispatcher = Dispatchers.IO
)

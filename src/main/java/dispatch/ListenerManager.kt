package dispatch

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the registered listeners, each with the executor entry that calls it.
 */
class ListenerManager {
    val listeners: MutableMap<Any, ListenerExecutor> = ConcurrentHashMap()

    class ListenerExecutor(val listener: Any)
}

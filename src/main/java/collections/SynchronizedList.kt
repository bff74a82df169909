package collections

/**
 * A copy of the list taken while holding its lock, for a screen that changes the rows it shows.
 */
fun <T> List<T>.toSynchronizedList(): ArrayList<T> = synchronized(this) { ArrayList(this) }

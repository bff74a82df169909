/*
 * Compares any T by casting both to String for the delegate.
 */
package custom.menu

import java.util.Comparator

class StringComparator<T>(private val delegate: Comparator<String>) : Comparator<T> {
  override fun compare(t1: T, t2: T): Int = delegate.compare(t1 as String, t2 as String)
}

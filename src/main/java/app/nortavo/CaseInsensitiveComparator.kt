package app.nortavo

import java.util.Comparator

/**
 * Compares elements as strings with the given string comparator.
 */
class CaseInsensitiveComparator<T>(val comparator: Comparator<String>) :
    Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Any non-String element throws ClassCastException. The order comes entirely from the
        // given comparator.
        val first = o1 as String
        val second = o2 as String
        return comparator.compare(first, second)
    }
}

/*
 * Orders elements by MenuItem sortOrder; elements that are not MenuItem throw ClassCastException.
 */
package app.nortavo

import com.alvolio.webservice.json.MenuItem

import java.util.Comparator

class MenuItemSortOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as MenuItem).sortOrder, (o2 as MenuItem).sortOrder)
    }
}

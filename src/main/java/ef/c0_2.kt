package ef

/**
 * Outlined list helpers the menu code calls: E gives the first element (a list without one throws
 * NoSuchElementException), e0 a new ArrayList holding the same elements.
 */
object c0_2 {
    @JvmStatic
    fun <T> E(list: List<T>): T = list.first()

    @JvmStatic
    fun <T> e0(elements: Collection<T>): ArrayList<T> = ArrayList(elements)
}

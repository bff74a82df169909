package lists

/** The app's list helper, as the bindings call it. */
object ListUtils {
    /** The first element, or null for a null or empty list. */
    @JvmStatic
    fun <T> firstOrNull(list: List<T>?): T? = list?.firstOrNull()
}

package textutils

/** Replaces every occurrence of [oldValue] with [newValue]. */
fun String.replaceAll(oldValue: String, newValue: String): String = replace(oldValue, newValue)

package strings

/** The value, or an empty string for null. */
fun safeString(value: String?): String = value ?: ""

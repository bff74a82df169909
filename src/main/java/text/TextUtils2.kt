package text

/** Blank-text check for the bindings: true when the text is empty or only whitespace. */
object TextUtils2 {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

package app.locale

/**
 * The language and country pairs the app has texts for, in Locale.toString() form.
 */
object SupportedLocales {
    val localeCodes: List<String> = listOf("en_US", "es_US", "en_CA", "fr_CA", "es_MX", "es_GT")
}

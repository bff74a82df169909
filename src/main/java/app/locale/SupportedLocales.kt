package app.locale

/**
 * The locales the app has strings and a country setup for, in Locale.toString() form: English and
 * Spanish in the US, English and French in Canada, Spanish in Mexico.
 */
object SupportedLocales {
    val localeCodes: List<String> = listOf("en_US", "es_US", "en_CA", "fr_CA", "es_MX")
}

/*
 * Holds the two-letter codes of the US and Canada locales, "US" and "CA".
 */
package com.alvolio.util

import java.util.Locale

object CountryCodes {
    val US_COUNTRY_CODE: String = Locale.US.country
    val CANADA_COUNTRY_CODE: String = Locale.CANADA.country
}

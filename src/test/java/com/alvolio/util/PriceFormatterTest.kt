/*
 * Checks PriceFormatter and CurrencyUtil under different locales taken from LocaleManager's
 * language and country. Those are global settings that the formatters read, so each test sets them
 * before formatting. @After puts en-US back so a locale cannot leak into later tests.
 */
package com.alvolio.util

import app.factory.LocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class PriceFormatterTest {

    private fun useLocale(language: String, country: String) {
        LocaleManager.language = language
        LocaleManager.country = country
    }

    @After
    fun backToUs() = useLocale("en", "US")

    @Test
    fun usPricesRoundToCentsHalfEven() {
        useLocale("en", "US")
        assertEquals("$12.50", PriceFormatter.format(12.5))
        // 2.345 is expected as $2.34, not $2.35.
        assertEquals("$2.34", PriceFormatter.format(2.345))
        assertEquals("USD", PriceFormatter.getCurrency().code)
    }

    @Test
    fun totalsKeepNoGroupingSoTheyParseBack() {
        useLocale("en", "US")
        val total = PriceFormatter.formatTotal(1234.5)
        assertEquals("$1234.50", total)
        assertEquals(1234.5, total.replace("$", "").toDouble(), 0.0)
    }

    @Test
    fun frenchCanadianPricesPutTheSymbolAfterTheAmount() {
        useLocale("fr", "CA")
        assertEquals("CAD", PriceFormatter.getCurrency().code)
        // The same 12.5 gives a decimal comma, a space and the symbol after the amount.
        assertEquals("12,50 $", PriceFormatter.format(12.5))
    }

    /** A whole amount in Mexican Spanish, grouped with commas, keeps its thousands. */
    @Test
    fun spanishWholeAmountsKeepTheirThousands() {
        useLocale("es", "MX")
        // Whole amounts lose their decimals here: 1000.0 becomes "$1,000".
        assertEquals("$1,000", CurrencyUtil.formatAmount(1000.0))
    }
}

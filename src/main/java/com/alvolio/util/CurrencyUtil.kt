/*
 * Converts Double amounts into Joda Money in the currency of LocaleManager's current locale and
 * prints them as symbol plus amount, adjusted per language. formatAmount chooses between the full
 * format and one with zero cents removed. Output in languages other than English passes through
 * formatLocalizedString, which removes the country code and moves or drops symbols for French and
 * Spanish. Formatting failures are logged to Crashlytics and return null.
 */
package com.alvolio.util

import app.factory.LocaleManager
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.joda.money.format.MoneyFormatter
import org.joda.money.format.MoneyFormatterBuilder
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * utility class for getting currency stuff
 */
object CurrencyUtil {

    /**
     * The LITERAL flag makes "." a real dot, so ".00" is removed wherever it appears.
     */
    private val dotZeroPattern = Pattern.compile(".00", Pattern.LITERAL)
    /**
     * The lookahead keeps "1,000" whole but turns "5,00 $" into "5 $".
     */
    private val commaZeroPattern = Pattern.compile(",00(?!\\d)")

    fun formatAmount(amount: Double): String? {
        // Whole amounts such as 12.0 take the path without cents ("$12"), while 12.5 keeps its
        // cents ("$12.50").
        return if (amount == Math.floor(amount)) formatMoneyWithoutDecimals(toMoney(amount)) else formatMoney(toMoney(amount))
    }

    private fun formatLocalizedString(localizedString: String): String {
        // Removes every occurrence of the locale's country code from the printed text.
        var formatedString: String = localizedString.replace(LocaleManager.locale.country, "")
        val language = LocaleManager.locale.language
        // Locale.FRENCH prints as "fr". Every "$" is removed and one is appended after the trimmed
        // amount, so "$5,00" becomes "5,00 $".
        if (language == Locale.FRENCH.toString()) {
            formatedString = Pattern.compile("\\$").matcher(formatedString).replaceAll("")
            formatedString = formatedString.trim() + " $"
        } else if (language == "es") {
            // Spanish output has every "US" removed.
            formatedString = Pattern.compile("US").matcher(formatedString).replaceAll("")
        }
        return formatedString
    }

    fun formatMoney(money: Money?): String? {
        return try {
            if (money != null) {
                // English output is returned as printed; every other language is passed through
                // formatLocalizedString.
                if (LocaleManager.locale.language != Locale.ENGLISH.toString()) {
                    val localized = createMoneyFormatter().print(money)
                    formatLocalizedString(localized)
                } else {
                    createMoneyFormatter().print(money)
                }
            } else {
                null
            }
        } catch (ex: Exception) {
            AppLogger.logMessage("CurrencyUtil exception")
            AppLogger.logException(ex)
            null
        }
    }

    fun formatMoneyWithoutDecimals(money: Money?): String? {
        return try {
            if (money != null) {
                // French prints comma decimals, so ",00" is stripped here. normalizeDecimalString
                // then strips again by language and localizes any output that is not English.
                if (LocaleManager.locale.language == Locale.FRENCH.toString()) {
                    val formatted = createMoneyFormatter().print(money)
                    val matcher = commaZeroPattern.matcher(formatted)
                    val unformatted = matcher.replaceAll(Matcher.quoteReplacement(""))
                    normalizeDecimalString(unformatted)
                } else {
                    val formatted = createMoneyFormatter().print(money)
                    val matcher = dotZeroPattern.matcher(formatted)
                    val unformatted = matcher.replaceAll(Matcher.quoteReplacement(""))
                    normalizeDecimalString(unformatted)
                }
            } else {
                null
            }
        } catch (ex: Exception) {
            AppLogger.logMessage("CurrencyUtil exception")
            AppLogger.logException(ex)
            null
        }
    }

    fun getCurrencyUnit(): CurrencyUnit = try {
        CurrencyUnit.of(LocaleManager.locale)
    } catch (e: Exception) {
        // Falls back to US dollars when the locale has no currency, for example a locale with only
        // a language.
        CurrencyUnit.of(Locale("en", "US"))
    }

    private fun createMoneyFormatter(): MoneyFormatter {
        return MoneyFormatterBuilder()
            .appendCurrencySymbolLocalized()
            .appendAmountLocalized()
            .toFormatter(LocaleManager.locale)
    }

    fun toMoney(value: Double): Money {
        val bigValue = BigDecimal.valueOf(value)
        // Rounds to cents with HALF_EVEN: 2.345 becomes 2.34 and 2.355 becomes 2.36.
        val rounded = bigValue.setScale(2, RoundingMode.HALF_EVEN)
        return Money.of(getCurrencyUnit(), rounded.toDouble())
    }

    private fun normalizeDecimalString(currency: String): String {
        // Non-English text loses ",00" and is localized, while English loses ".00".
        return if (LocaleManager.locale.language != Locale.ENGLISH.toString()) {
            val unformatted = commaZeroPattern.matcher(currency).replaceAll(Matcher.quoteReplacement(""))
            formatLocalizedString(unformatted)
        } else {
            dotZeroPattern.matcher(currency).replaceAll(Matcher.quoteReplacement(""))
        }
    }
}

/**
 * Extension shorthands for toMoney and formatMoney.
 */
fun Double.toMoney(): Money = CurrencyUtil.toMoney(this)

fun Money.formatMoney(): String? = CurrencyUtil.formatMoney(this)

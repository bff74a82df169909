package com.alvolio.util

import app.factory.LocaleManager
import org.joda.money.CurrencyUnit

/**
 * Prices of the order screens, in the app locale's currency, rounded to cents half-even like
 * [CurrencyUtil.toMoney].
 */
object PriceFormatter {

    /** The localized price, e.g. "$12.50"; empty when it can't be formatted. */
    @JvmStatic
    fun format(amount: Double): String = CurrencyUtil.formatMoney(CurrencyUtil.toMoney(amount)).orEmpty()

    /**
     * The currency symbol followed by the plain amount with two decimals and no grouping, e.g.
     * "$1234.50", so that the number parses back once the symbol is removed.
     */
    @JvmStatic
    fun formatTotal(amount: Double): String =
        getCurrency().getSymbol(LocaleManager.locale) + CurrencyUtil.toMoney(amount).amount.toPlainString()

    @JvmStatic
    fun getCurrency(): CurrencyUnit = CurrencyUtil.getCurrencyUnit()
}

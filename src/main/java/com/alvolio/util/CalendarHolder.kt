package com.alvolio.util

import java.util.Calendar

class CalendarHolder(val calendar: Calendar) {

    object ExpiryDateValidator {
        @JvmStatic
        fun isValidExpiry(expirationMonth: String?, expirationYear: String?): Boolean {
            if (expirationMonth.isNullOrEmpty() || expirationYear.isNullOrEmpty()) {
                return false
            }
            try {
                expirationMonth.toInt()
                expirationYear.toInt()
            } catch (nfe: NumberFormatException) {
                return false
            }

            val month: Int = expirationMonth.toInt()
            // The month must be between 1 and 12.
            if (month < 1 || month > 12) {
                return false
            }
            // The calendar is captured once when INSTANCE is created, so "now" is that moment, not
            // the call time.
            val now: Calendar = INSTANCE.calendar
            val realYear: Int = now.get(Calendar.YEAR)
            val year: Int = realYear % 100
            val yearLength = expirationYear.length

            val expirationYearInt: Int =
                when (yearLength) {
                    SHORT_YEAR -> expirationYear.toInt()
                    // A four-digit year keeps its last two digits, so "2031" becomes 31.
                    LONG_YEAR -> expirationYear.substring(SHORT_YEAR).toInt()
                    else -> return false
                }
            // Years are compared as two digits. With a current year of 95 and input 05, 5 + 100 -
            // 95 = 10 is within 20, so it passes across the century wrap.
            return if (expirationYearInt == year) {
                // If we're on the same year currently, then the month must be at least the
                // current month.
                month >= now.get(Calendar.MONTH) + 1
            } else {
                // We're not on the same year currently, so make sure the year lies within the
                // usable range ahead of the current year, allowing for the century wrap-around.
                (expirationYearInt >= year ||
                    expirationYearInt + LAST_TWO_DIGITS_OF_YEAR - year <= MAX_USABLE_YEARS) &&
                    expirationYearInt <= year + MAX_USABLE_YEARS
            }
        }

        private const val SHORT_YEAR: Int = 2

        private const val LONG_YEAR: Int = 4

        private const val MAX_USABLE_YEARS: Int = 20

        private const val LAST_TWO_DIGITS_OF_YEAR: Int = 100
    }

    companion object {
        @JvmField
        val INSTANCE: CalendarHolder = CalendarHolder(Calendar.getInstance())
    }
}

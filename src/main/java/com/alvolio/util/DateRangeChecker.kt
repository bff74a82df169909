package com.alvolio.util

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/** A utility class that checks if today's date falls within the specified date range */
class DateRangeChecker {

    /**
     * Checks if today's date falls within the specified date range.
     *
     * @param dateFrom The start date of the range in the format "MM/dd/yyy".
     * @param dateTo The end date of the range in the format "MM/dd/yyy".
     * @return `true` if today's date falls within the range or is equal to either the start or end
     * date, `false` otherwise or if either date can't be parsed.
     */
    fun isTodayInRange(dateFrom: String, dateTo: String): Boolean {
        // Every failed parse below makes the method return false, so an unparseable date is never
        // in range.
        val formatter = DateTimeFormat.forPattern("MM/dd/yyy")
        var dateToCompare: LocalDate? = null
        var startDate: LocalDate? = null
        var endDate: LocalDate? = null
        try {
            dateToCompare = LocalDate.now()
            startDate = formatter.parseLocalDate(dateFrom)
            endDate = formatter.parseLocalDate(dateTo)
        } catch (ex: IllegalArgumentException) {
            return false
        }

        var isBetweenDates: Boolean
        // The equality checks must come before the range test, because isAfter and isBefore
        // exclude both ends.
        val isTodayEqualToStartDate: Boolean =
            try {
                formatter.parseLocalDate(dateFrom).isEqual(LocalDate.now())
            } catch (ex: IllegalArgumentException) {
                false
            }

        if (isTodayEqualToStartDate) {
            return true
        }

        val isTodayEqualToEndDate: Boolean =
            try {
                formatter.parseLocalDate(dateTo).isEqual(LocalDate.now())
            } catch (ex: IllegalArgumentException) {
                false
            }

        if (isTodayEqualToEndDate) {
            return true
        }

        // A start later than the end matches no day except an endpoint itself.
        isBetweenDates = dateToCompare!!.isAfter(startDate) && dateToCompare.isBefore(endDate)

        return isBetweenDates
    }
}

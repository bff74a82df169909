/*
 * Checks DateRangeChecker.isTodayInRange against windows built around the current date, so it
 * holds on any run day.
 */
package com.alvolio.util

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The date window that customizations (seasonal art, campaigns) are shown in. */
class DateRangeCheckerTest {
    private val fmt = DateTimeFormat.forPattern("MM/dd/yyyy")
    /**
     * For example, day(-3) is three days before today, in MM/dd/yyyy form.
     */
    private fun day(offset: Int) = fmt.print(LocalDate.now().plusDays(offset))

    @Test
    fun todayCountsInsideAndAtBothEnds() {
        // Both ends count: a window that starts or ends today is true.
        assertTrue(DateRangeChecker().isTodayInRange(day(-3), day(3)))
        assertTrue(DateRangeChecker().isTodayInRange(day(0), day(5)))
        assertTrue(DateRangeChecker().isTodayInRange(day(-5), day(0)))
    }

    @Test
    fun outsideTheWindowOrUnparseableIsFalse() {
        assertFalse(DateRangeChecker().isTodayInRange(day(1), day(4)))
        assertFalse(DateRangeChecker().isTodayInRange(day(-4), day(-1)))
        // An unparseable start date gives false.
        assertFalse(DateRangeChecker().isTodayInRange("not a date", day(4)))
    }
}

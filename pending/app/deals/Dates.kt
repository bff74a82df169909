package app.deals

import z9.b_2

/**
 * Both bounds are nullable strings, and no date format is checked here.
 */
data class Dates(
    @b_2("startDate") val startDate: String? = null,
    @b_2("endDate") val endDate: String? = null
)

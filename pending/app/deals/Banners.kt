package app.deals

import z9.b_2

/**
 * Defaults to an empty list, so constructing without arguments never gives a null list.
 */
data class Banners(
    @b_2("DealsPage") val dealsPages: ArrayList<DealsPage> = arrayListOf()
)

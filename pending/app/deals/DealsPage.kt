package app.deals

import z9.b_2

/**
 * Every field is nullable with a default, so a no-argument instance has empty lists and default
 * Image and Link objects. DealsAdapter picks the row layout from template.
 */
data class DealsPage(
    @b_2("startDate") val startDate: String? = null,
    @b_2("endDate") val endDate: String? = null,
    @b_2("locale") val locale: String? = null,
    @b_2("locations") val locations: ArrayList<Int>? = arrayListOf(),
    @b_2("dates") val dates: ArrayList<Dates>? = arrayListOf(),
    @b_2("title") val title: String? = null,
    @b_2("image") val image: Image? = Image(),
    @b_2("dealNameLg") val dealNameLg: String? = null,
    @b_2("dealNameSm") val dealNameSm: String? = null,
    @b_2("instructions") val instructions: String? = null,
    @b_2("promo") val promo: String? = null,
    @b_2("dealUrl") val dealUrl: String? = null,
    @b_2("buttonText") val buttonText: String? = null,
    @b_2("readMore") val readMore: String? = null,
    @b_2("offerEnds") val offerEnds: String? = null,
    @b_2("legal") val legal: String? = null,
    @b_2("template") val template: String? = null,
    @b_2("link") val link: Link? = Link()
)

/*
 * Gson model for one deal entry, covering its dates, names, texts, image, link and the template
 * that chooses its row layout.
 */
package app.deals

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * Keys missing from the JSON then keep these defaults, while an explicit JSON null still gives
 * null. A null or empty template gives the plain row and exactly "DealImage" gives the image row.
 */
data class DealsPage(
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("locale") val locale: String? = null,
    @SerializedName("locations") val locations: ArrayList<Int>? = arrayListOf(),
    @SerializedName("dates") val dates: ArrayList<Dates>? = arrayListOf(),
    @SerializedName("title") val title: String? = null,
    @SerializedName("image") val image: Image? = Image(),
    @SerializedName("dealNameLg") val dealNameLg: String? = null,
    @SerializedName("dealNameSm") val dealNameSm: String? = null,
    @SerializedName("instructions") val instructions: String? = null,
    @SerializedName("promo") val promo: String? = null,
    @SerializedName("dealUrl") val dealUrl: String? = null,
    @SerializedName("buttonText") val buttonText: String? = null,
    @SerializedName("readMore") val readMore: String? = null,
    @SerializedName("offerEnds") val offerEnds: String? = null,
    @SerializedName("legal") val legal: String? = null,
    @SerializedName("template") val template: String? = null,
    @SerializedName("link") val link: Link? = Link()
)

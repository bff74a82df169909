/*
 * Gson model wrapping the list of deal entries under the DealsPage key.
 */
package app.deals

import com.google.gson.annotations.SerializedName

data class Banners(
    @SerializedName("DealsPage") val dealsPages: ArrayList<DealsPage> = arrayListOf()
)

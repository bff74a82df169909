package app.galbemex

import com.alvolio.webservice.LceResponse
import com.google.gson.annotations.SerializedName

/**
 * galbeMex defaults to an empty GalbeMex, so readers need no null check.
 */
data class PrizeDetailsResponse(
    @SerializedName("GalbeMex") val galbeMex: GalbeMex = GalbeMex(),
) : LceResponse()

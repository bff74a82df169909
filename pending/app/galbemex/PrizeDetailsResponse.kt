package app.galbemex

import com.alvolio.webservice.LceResponse
import serialization.JsonName

/**
 * galbeMex defaults to an empty GalbeMex, so readers need no null check.
 */
data class PrizeDetailsResponse(
    @JsonName("GalbeMex") val galbeMex: GalbeMex = GalbeMex(),
) : LceResponse()

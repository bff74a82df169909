/*
 * Retrofit endpoint that POSTs a BamboraRequest body to the relative path tokens and suspends
 * until the reply arrives.
 */
package com.alvolio.tokenization.bambora

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BamboraService {
    @POST("tokens")
    suspend fun tokens(@Body request: BamboraRequest): Response<BamboraResponse>
}

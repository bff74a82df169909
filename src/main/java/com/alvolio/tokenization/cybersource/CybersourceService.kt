/*
 * Posts a token request to tokens through Retrofit and returns the raw Response so callers can
 * check its status.
 */
package com.alvolio.tokenization.cybersource

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CybersourceService {
    @POST("tokens")
    suspend fun tokens(@Body request: CybersourceTokenRequest): Response<CybersourceResponse>
}

/*
 * Retrofit declarations for map search endpoints. Each call passes its query parameters as a
 * name-to-value map.
 */
package com.alvolio.webservice.azuremaps

import adapter.DeferredResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AzureMapService {

    @GET("fuzzy/json")
    suspend fun getSearchResults(@QueryMap queryParams: Map<String, String>): Response<AzureMapsResponse>

    @GET("address/structured/json")
    suspend fun getZipSearchResults(@QueryMap queryParams: Map<String, String>): Response<AzureMapsResponse>

    /**
     * Uses the same fuzzy endpoint as getSearchResults, but it does not suspend and returns a
     * DeferredResponse instead.
     */
    @GET("fuzzy/json")
    fun getSearchResults2(@QueryMap queryParams: Map<String, String>): DeferredResponse<AzureMapsResponse>
}

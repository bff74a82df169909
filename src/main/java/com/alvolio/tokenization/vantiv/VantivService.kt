/*
 * Declares a Retrofit suspend call that posts card data as a form to the paypage endpoint and
 * returns the raw Response, so callers must check the status themselves.
 */
package com.alvolio.tokenization.vantiv

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VantivService {
    /**
     * Callers can skip the three defaulted fields by passing the rest by name. Retrofit leaves a
     * null field out of the form.
     */
    @FormUrlEncoded
    @POST("paypage")
    suspend fun paypage(
        @Field("paypageId") paypageId: String?,
        @Field("reportGroup") reportGroup: String = "Mobile",
        @Field("orderId") orderId: String = "Unused",
        @Field("id") id: String = "111111",
        @Field("accountNumber") accountNumber: String?,
        @Field("cvv") cvv: String?,
        @Field("checkoutIdMode") checkoutIdMode: Boolean,
    ): Response<VantivResponse>
}

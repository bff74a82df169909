/*
 * Posts card data to the Vantiv eProtect paypage service and maps the reply to a VantivResponse or
 * null. Unlike the other call coroutines, it uses no repository; it builds its own Retrofit
 * service for a fixed base address on every invoke. A reply that ApiCallLog accepts as successful
 * returns its logged body. Otherwise, an error status is copied onto an empty VantivResponse, but
 * only if that type is an LceResponse.
 */
package app.injection3

import com.alvolio.tokenization.vantiv.VantivRequest
import com.alvolio.tokenization.vantiv.VantivResponse
import com.alvolio.tokenization.vantiv.VantivService
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceResponse

class VantivTokenCallCoroutine(
    private val apiCallManager: ApiCallManager,
    private val request: VantivRequest
) {
    suspend operator fun invoke(): VantivResponse? {
        // The base address is fixed here rather than taken from the API call manager.
        val vantivService = RetrofitClient.createService(
            "https://request.eprotect.vantivcnp.com/eProtect/",
            VantivService::class.java
        )
        // The three parameters after the page id keep their defaults
        val response = vantivService.paypage(
            request.paypageId,
            accountNumber = request.accountNumber,
            cvv = request.cvv,
            checkoutIdMode = request.checkoutIdMode,
        )

        return if (ApiCallLog.logRequestUrlAndCheckSuccess(
                apiCallManager.crashlyticsWrapper,
                response.raw().request.url.toString(),
                response
            )
        ) {
            ApiCallLog.loggedBody(
                response,
                apiCallManager.gson,
                apiCallManager.crashlyticsWrapper
            )
        } else {
            // Built by reflection, which needs a public no-argument constructor. If VantivResponse
            // is not an LceResponse, the else branch logs a failure message and returns null.
            val responseObj = VantivResponse::class.java.newInstance()
            if (responseObj is LceResponse) {
                val errorResponse = run {
                    try {
                        // An exception while converting the error body becomes null, which also
                        // ends in a null result.
                        response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                    } catch (e: Exception) {
                        null
                    }
                }
                if (errorResponse != null) {
                    ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                    responseObj.let {
                        it.responseStatus = errorResponse.responseStatus
                        it
                    }
                } else {
                    null
                }
            } else {
                ApiCallLog.logFailureMessage(apiCallManager, null)
                null
            }
        }
    }
}

package app.checkout

import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceResponse
import retrofit2.Response

/**
 * The body of a checkout call: the typed body when the call succeeded, else an empty response of
 * the same type that carries only the error body's status, or null when the error body can't be
 * read (as the split *Fetch calls do).
 */
inline fun <reified T : Any> ApiCallManager.getResponseBody(response: Response<T>): T? {
    if (response.isSuccessful) return response.body()
    val errorResponse = processResponseErrorBody(response) ?: return null
    val result = T::class.java.newInstance()
    (result as? LceResponse)?.responseStatus = errorResponse.responseStatus
    return result
}

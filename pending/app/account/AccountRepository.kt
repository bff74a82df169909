package app.account

import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.AccountResponse
import com.alvolio.webservice.json.ChangePasswordRequest
import com.alvolio.webservice.json.CreateAccountRequest
import com.alvolio.webservice.json.CreateProgressiveAccountRequest
import com.alvolio.webservice.json.DeleteAccountRequest
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout

/**
 * Each method runs one service call inside withTimeout. If the timeout expires, a
 * TimeoutCancellationException reaches the caller instead of a null result.
 */
class AccountRepository(
    private val lceMobileService: LceMobileService,
    private val requestHeaderBuilder: RequestHeaderBuilder,
) {

    /**
     * Attempts to delete the current user account
     *
     * @param apiCallManager The API infrastructure dependencies
     * @param deleteAccountRequest The delete account request data
     * @return the parsed [LceResponse], an [LceResponse] carrying the error status, or null
     */
    suspend fun deleteAccount(
        apiCallManager: ApiCallManager,
        deleteAccountRequest: DeleteAccountRequest,
    ): LceResponse? = coroutineScope {
        withTimeout(apiCallManager.apiTimeoutSeconds) {
            val response = lceMobileService.deleteAccount(deleteAccountRequest)
            if (androidx.collection.b_2.f(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
                val crashlyticsWrapper = apiCallManager.crashlyticsWrapper
                android.support.v4.media.f_2.a(response, apiCallManager.gson, crashlyticsWrapper) as LceResponse?
            } else {
                // Reflection needs a public no-argument constructor. A missing one throws here and
                // is not caught.
                val errorHolder = LceResponse::class.java.newInstance()
                if (errorHolder is LceResponse) {
                    // Any exception thrown while reading the error body is swallowed, so that case
                    // behaves like a missing error body.
                    val errorResponse = try {
                        response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                    } catch (e: Exception) {
                        null
                    }
                    // The error status from the error body is copied onto the returned instance
                    if (errorResponse != null) {
                        androidx.appcompat.app.c.g(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                        errorHolder.responseStatus = errorResponse.responseStatus
                        // A labeled return is needed because a bare return cannot leave the
                        // non-inline withTimeout lambda.
                        return@withTimeout errorHolder
                    }
                } else {
                    androidx.collection.a_2.e(apiCallManager, null)
                }
                // Null means either no error body or one that could not be converted. Callers
                // cannot tell these apart.
                null
            }
        }
    }

    /**
     * Creates an account. Returns the result from the first branch, an AccountResponse whose only
     * set field is the error status, or null.
     */
    suspend fun createAccount(
        apiCallManager: ApiCallManager,
        createAccountRequest: CreateAccountRequest,
    ): AccountResponse? = coroutineScope {
        withTimeout(apiCallManager.apiTimeoutSeconds) {
            val response = lceMobileService.createAccount(createAccountRequest)
            if (androidx.collection.b_2.f(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
                val crashlyticsWrapper = apiCallManager.crashlyticsWrapper
                android.support.v4.media.f_2.a(response, apiCallManager.gson, crashlyticsWrapper) as AccountResponse?
            } else {
                val errorHolder = AccountResponse::class.java.newInstance()
                // Without this check, responseStatus could not be assigned. If the instance is not
                // an LceResponse, the error body is never read and null is returned.
                if (errorHolder is LceResponse) {
                    val errorResponse = try {
                        response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                    } catch (e: Exception) {
                        null
                    }
                    if (errorResponse != null) {
                        androidx.appcompat.app.c.g(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                        errorHolder.responseStatus = errorResponse.responseStatus
                        return@withTimeout errorHolder
                    }
                } else {
                    androidx.collection.a_2.e(apiCallManager, null)
                }
                null
            }
        }
    }

    /**
     * Same flow as createAccount, but this call also sends a request header.
     */
    suspend fun createProgressiveAccount(
        apiCallManager: ApiCallManager,
        createAccountRequest: CreateProgressiveAccountRequest,
    ): AccountResponse? = coroutineScope {
        withTimeout(apiCallManager.apiTimeoutSeconds) {
            // The header is read inside the timeout block, so any time spent building it counts
            // toward the limit.
            val requestHeader = requestHeaderBuilder.requestHeader
            val response = lceMobileService.createProgressiveCustomerAccount(
                requestHeader,
                createAccountRequest,
            )
            if (androidx.collection.b_2.f(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
                val crashlyticsWrapper = apiCallManager.crashlyticsWrapper
                android.support.v4.media.f_2.a(response, apiCallManager.gson, crashlyticsWrapper) as AccountResponse?
            } else {
                val errorHolder = AccountResponse::class.java.newInstance()
                if (errorHolder is LceResponse) {
                    val errorResponse = try {
                        response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                    } catch (e: Exception) {
                        null
                    }
                    if (errorResponse != null) {
                        androidx.appcompat.app.c.g(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                        errorHolder.responseStatus = errorResponse.responseStatus
                        return@withTimeout errorHolder
                    }
                } else {
                    androidx.collection.a_2.e(apiCallManager, null)
                }
                null
            }
        }
    }

    /**
     * Changes the password. Returns the result from the first branch, an LceResponse carrying only
     * the error status, or null.
     */
    suspend fun changePassword(
        apiCallManager: ApiCallManager,
        changePasswordRequest: ChangePasswordRequest,
    ): LceResponse? = coroutineScope {
        withTimeout(apiCallManager.apiTimeoutSeconds) {
            val response = lceMobileService.changePassword(changePasswordRequest)
            if (androidx.collection.b_2.f(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
                val crashlyticsWrapper = apiCallManager.crashlyticsWrapper
                android.support.v4.media.f_2.a(response, apiCallManager.gson, crashlyticsWrapper) as LceResponse?
            } else {
                val errorHolder = LceResponse::class.java.newInstance()
                if (errorHolder is LceResponse) {
                    val errorResponse = try {
                        response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                    } catch (e: Exception) {
                        null
                    }
                    if (errorResponse != null) {
                        androidx.appcompat.app.c.g(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                        errorHolder.responseStatus = errorResponse.responseStatus
                        return@withTimeout errorHolder
                    }
                } else {
                    androidx.collection.a_2.e(apiCallManager, null)
                }
                null
            }
        }
    }
}

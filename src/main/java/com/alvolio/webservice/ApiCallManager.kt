/*
 * Runs Retrofit calls as suspending functions on the IO dispatcher under a timeout read from
 * remote config, turning each Response into its body, null, or a thrown LceWebException.
 * fetchApiDataWithAppCheckToken first stores a fresh App Check token in
 * LceApplication.appCheckToken when remote config enables it, and only then makes the call;
 * launchSafeApiDataLoad makes the call alone. Both pass failed responses to
 * processUnSuccessfulResponse, which parses the error body with Gson through
 * processResponseErrorBody and toErrorResponse. Timeouts from the call are logged and yield null,
 * while other exceptions are logged and rethrown.
 */
package com.alvolio.webservice

import timber.log.Timber

import analytics.FirebaseAnalyticsUtil
import android.content.Context
import android.widget.Toast
import com.google.firebase.FirebaseException
import com.google.gson.Gson
import com.alvolio.LceApplication
import com.alvolio.R
import app.config.ErrorLogger
import app.delivery.CoroutinesDispatcherProvider
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.ResponseBody
import app.remoteconfig.RemoteConfigHelper
import retrofit2.Response
import java.util.concurrent.TimeUnit

/**
 * Use suspending functions for all of the retrofit API in android
 */
class ApiCallManager(
    val context: Context,
    val gson: Gson,
    val crashlyticsWrapper: ErrorLogger,
    private val firebaseAppCheck: com.google.firebase.appcheck.FirebaseAppCheck,
    val dispatcherProvider: CoroutinesDispatcherProvider,
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    private val firebaseAnalyticsUtil: FirebaseAnalyticsUtil
) {

    /**
     * The token is stored before httpCall runs, so the call can read the refreshed value.
     */
    suspend inline fun <reified T : Any> fetchApiDataWithAppCheckToken(
        skipCache: Boolean = false,
        crossinline httpCall: suspend () -> Response<T>
    ): T? {

        // 1. first retrieve the app check token
        try {
            // When remote config disables App Check, no token is fetched and
            // LceApplication.appCheckToken keeps whatever it already holds.
            if (firebaseRemoteConfigHelper.isAppCheckEnabled()) {
                // skipCache selects a limited-use token instead of one App Check may serve from
                // its cache.
                if (skipCache) {
                    getAppCheckReplayToken()
                } else {
                    getAppCheckToken()
                }
            }

            // 2. use app check token to make api request
            try {
                val retrievedData = withContext(dispatcherProvider.io) {
                    // withTimeout takes milliseconds, which apiTimeoutSeconds already returns;
                    // running past it throws TimeoutCancellationException.
                    withTimeout(apiTimeoutSeconds) {
                        async {
                            // actual api call is here
                            httpCall()
                        }.await()
                    }
                }

                // A non-2xx code either throws LceWebException or returns null when the error body
                // is absent or cannot be parsed.
                if (!retrievedData.isSuccessful) {
                    return processUnSuccessfulResponse(retrievedData)
                }

                // success response without content
                if (retrievedData.code() == 201) {
                    // A 201 yields null whatever body the server sent.
                    return null
                }

                return retrievedData.body()
            } catch (timeout: TimeoutCancellationException) {
                // The timeout catch must stay ahead of the Exception catch, because
                // TimeoutCancellationException is itself an Exception and would otherwise be
                // rethrown.
                crashlyticsWrapper.logNonFatalException(timeout)
                return null
            } catch (exception: Exception) {
                Timber.w(exception)
                crashlyticsWrapper.logNonFatalException(exception)
                throw exception
            }

        } catch (timeout: TimeoutCancellationException) {
            Timber.w(timeout)
            crashlyticsWrapper.logNonFatalException(timeout)
            return null
        } catch (exception: FirebaseException) {
            Timber.w(exception)

            // Clearing the stored token keeps a stale value from being reused after an App Check
            // failure; the Toast is shown before the exception goes back to the caller.
            LceApplication.appCheckToken = ""

            crashlyticsWrapper.logNonFatalException(exception)

            Toast.makeText(
                context,
                R.string.error_processing_request_android,
                Toast.LENGTH_LONG
            ).show()

            throw exception

        } catch (exception: Exception) {
            Timber.w(exception)

            crashlyticsWrapper.logNonFatalException(exception)

            throw exception
        }
    }

    /**
     * Never returns a body: it throws LceWebException with the HTTP status code as its message and
     * the parsed error, or returns null, typed T? so callers can return its result directly.
     */
    inline fun <reified T : Any> processUnSuccessfulResponse(response: Response<T>): T? {
        val byteArray = processResponseErrorBody(response)

        byteArray?.let {
            throw LceWebException(
                message = response.code().toString(),
                lceResponse = byteArray
            )
        }
        return null
    }

    /**
     * Converts the remote config value from seconds to milliseconds, e.g. 30 becomes 30000, and
     * reads it again on each access.
     */
    val apiTimeoutSeconds: Long get() = TimeUnit.SECONDS.toMillis(
        firebaseRemoteConfigHelper.firebaseRemoteConfig.getLong(
            "API_timeout_seconds"
        )
    )

    /**
     * Gets the App Check token and stores it as the application's current token.
     */
    suspend fun getAppCheckToken() {
        // Passing false lets App Check return a still-valid cached token; the failure listener
        // logs to analytics, then await throws the failure to the caller.
        LceApplication.appCheckToken =
            firebaseAppCheck.getAppCheckToken(false).addOnFailureListener { ex ->
                firebaseAnalyticsUtil.logAppCheckFailure(
                    false,
                    ex
                )
            }.await().token
    }

    /**
     * Gets the App Check replay token and stores it as the application's current token.
     */
    suspend fun getAppCheckReplayToken() {
        // Failures here are logged with true, marking the limited-use path apart from the cached
        // one.
        LceApplication.appCheckToken =
            firebaseAppCheck.limitedUseAppCheckToken
                .addOnFailureListener { ex ->
                    firebaseAnalyticsUtil.logAppCheckFailure(
                        true,
                        ex
                    )
                }
                .await().token
    }

    /**
     * Same dispatcher, timeout and error handling as the second stage of
     * fetchApiDataWithAppCheckToken, but with no App Check step and no 201 special case.
     */
    suspend inline fun <reified T : Any> launchSafeApiDataLoad(
        crossinline exceptionHandler: suspend () -> Response<T>
    ): T? {
        try {
            val retrievedData = withContext(dispatcherProvider.io) {
                withTimeout(apiTimeoutSeconds) {
                    async {
                        exceptionHandler()
                    }.await()
                }
            }

            if (!retrievedData.isSuccessful) {
                return processUnSuccessfulResponse(retrievedData)
            }

            return retrievedData.body()
        } catch (timeout: TimeoutCancellationException) {
            crashlyticsWrapper.logNonFatalException(timeout)
            return null
        } catch (exception: Exception) {
            Timber.w(exception)
            crashlyticsWrapper.logNonFatalException(exception)
            throw exception
        }
    }

    fun <T : Any> processResponseErrorBody(response: Response<T>): LceResponse? {
        return try {
            // Returns null when there is no error body or when it fails to parse as LceResponse,
            // so callers then fall back to returning null.
            response.errorBody()?.let { toErrorResponse(it) }
        } catch (exception: Exception) {
            null
        }
    }

    fun showError(messageId: Int, duration: Int) = Toast.makeText(context, messageId, duration).show()

    fun toErrorResponse(body: ResponseBody): LceResponse {
        // charStream decodes with the body's declared charset and consumes the body, so it can be
        // read only once.
        return gson.fromJson(body.charStream(), LceResponse::class.java)
    }
}

/*
 * Runs the closest-stores lookup on the IO dispatcher and decides how its failures surface. When
 * App Check is enabled, a token is fetched first, and then ClosestStoresTimeoutFetch runs.
 * Timeouts are recorded and give null, while other errors are logged, recorded and rethrown to the
 * caller.
 */
package app.storesearch

import com.alvolio.LceApplication
import com.alvolio.R
import com.alvolio.search.ClosestStoresRequest
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.gcp.StoreLocatorResponse
import com.alvolio.webservice.ApiCallManager
import com.google.firebase.FirebaseException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import logging.Logger

class StoreSearchRepository(
    private val apiCallManager: ApiCallManager,
    val lceMobileService: LceMobileService,
) {


    suspend fun getClosestStores(

        request: ClosestStoresRequest,
    ): StoreLocatorResponse? {

        try {

            if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled()) {

                // A FirebaseException from fetching the token skips the network call and lands in
                // the outer Firebase handler.
                apiCallManager.getAppCheckToken()
            }

            try {

                return withContext(
                    apiCallManager.dispatcherProvider.io
                )
                {

                    ClosestStoresTimeoutFetch(
                        apiCallManager = apiCallManager,
                        repository = this@StoreSearchRepository,
                        request = request,
                    )

                        .fetch()
                }
            } catch (e: TimeoutCancellationException) {

                // A timeout inside the fetch is only recorded, and the caller gets null instead of
                // an exception.
                apiCallManager.crashlyticsWrapper.recordException(

                    e = e
                )

                return null
            } catch (exception: Exception) {

                Logger.d(exception)

                apiCallManager.crashlyticsWrapper.recordException(

                    e = exception
                )
                // The rethrown exception passes on to the outer catch blocks below, which handle
                // it by type.
                throw exception
            }
        } catch (e: TimeoutCancellationException) {

            ApiCallLog.logAndRecord(e, apiCallManager, e)

            return null
        } catch (firebaseException: FirebaseException) {

            Logger.d(firebaseException)

            // The token stored on LceApplication is overwritten before the error is recorded,
            // shown and rethrown.
            LceApplication.appCheckToken = ""

            ApiCallLog.recordAndShowError(
                apiCallManager,
                firebaseException,
                R.string.error_processing_request_android,
                1
            )

            throw firebaseException
        } catch (exception: Exception) {

            ApiCallLog.logAndRecord(exception, apiCallManager, exception)

            throw exception
        }
    }
}

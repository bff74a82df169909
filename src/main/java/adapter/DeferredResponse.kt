package adapter

import kotlinx.coroutines.Deferred
import retrofit2.Response

/**
 * A Retrofit reply that is awaited later.
 */
typealias DeferredResponse<T> = Deferred<Response<T>>

/*
 * Receives a remote config fetch's outcome: onSuccess after a successful fetch, onError with the
 * failure.
 */
package app.remoteconfig

interface ResultCallback {
    fun onSuccess()

    fun onError(e: Exception)
}

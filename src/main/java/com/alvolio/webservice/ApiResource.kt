package com.alvolio.webservice

/**
 * Utility class to wrap data resulting from network api requests with status of the request.
 */
data class ApiResource<T>(
    /**
     * Current status of [data]
     */
    val apiStatus: ApiStatus,
    /**
     * Resulting data from the api request.
     */
    val data: T?,
    var lceResponseStatus: ResponseStatus?,
    /**
     * Error from the api request, if any.
     */
    val error: Throwable?
) {

    /**
     * The factories keep these pairings: only error() can set a non-null error, and loading()
     * never carries a response status.
     */
    companion object {
        /**
         * Create an [ApiResource] with [ApiStatus] set to [ApiStatus.SUCCESS] with [data]
         *
         * @param data Success data from the api request.
         * @return [ApiResource] object with [ApiStatus] set to [ApiStatus.SUCCESS] and success [data]
         */
        @JvmStatic
        @JvmOverloads
        fun <T> success(data: T? = null, responseStatus: ResponseStatus? = null) =
            ApiResource(
                apiStatus = ApiStatus.SUCCESS,
                data = data,
                lceResponseStatus = responseStatus,
                error = null
            )

        /**
         * Create an [ApiResource] with [ApiStatus] set to [ApiStatus.LOADING] with [data]
         *
         * @param data Data to be used while api request is in progress.
         * @return [ApiResource] object with [ApiStatus] set to [ApiStatus.LOADING] and [data]
         */
        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null) =
            ApiResource<T>(
                apiStatus = ApiStatus.LOADING,
                data = data,
                lceResponseStatus = null,
                error = null
            )

        /**
         * Create an [ApiResource] with [ApiStatus] set to [ApiStatus.ERROR] with data that was erroneous along with the [responseStatus] and [error]
         *
         * @param data Error data (or data to be used in case of error) to report failure for the api call
         * @param responseStatus [ResponseStatus] of the api call
         * @param error Response error of type 'Throwable' if set
         * @return [ApiResource] object with [ApiStatus] set to [ApiStatus.ERROR] and with [data] & [error]
         */
        @JvmStatic
        @JvmOverloads
        fun <T> error(
            data: T? = null,
            error: Throwable? = null,
            responseStatus: ResponseStatus? = null
        ) =
            ApiResource(
                apiStatus = ApiStatus.ERROR,
                data = data,
                lceResponseStatus = responseStatus,
                error = error
            )
    }

    /**
     * lceResponseStatus is left out, so two resources that differ only in that field print alike
     * even though equals() still tells them apart.
     */
    override fun toString(): String {
        return "ApiResource {apiStatus = $apiStatus, error = $error, data = $data}"
    }

    /**
     * Defines status of the api Request
     */
    enum class ApiStatus {
        /**
         * Indicates that an api call is currently in progress
         */
        LOADING,

        /**
         * Indicates that the api call resulted in success
         */
        SUCCESS,

        /**
         * Indicates that an error occurred during the api call
         */
        ERROR
    }
}

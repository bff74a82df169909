/*
 * Tags a payload of type T as either a success or an error.
 */
package com.alvolio.webservice

sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error<out T>(val data: T) : ApiResult<T>()
}

/*
 * Declares how an item and the request options map to a cache key.
 */
package app.imagecache

import coil.request.Options as CartUtil

interface KeyGenerator<T> {
    fun createKey(item: T, cartUtil: CartUtil): String?
}

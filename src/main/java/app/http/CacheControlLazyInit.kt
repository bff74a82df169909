/*
 * Parses a CacheEntry's stored response headers into a CacheControl when first needed.
 */
package app.http

import okhttp3.CacheControl

class CacheControlLazyInit(
    private val cache: CacheEntry
) : Function0<CacheControl> {
    override fun invoke(): CacheControl {
        return CacheControl.parse(cache.responseHeaders)
    }

}

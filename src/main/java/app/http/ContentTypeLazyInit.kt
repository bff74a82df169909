/*
 * Parses the cached Content-Type header into a MediaType when first needed, giving null when the
 * header is absent or unparseable.
 */
package app.http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class ContentTypeLazyInit(
    private val cache: CacheEntry
) : Function0<MediaType?> {

    override fun invoke(): MediaType? {
        return cache.responseHeaders["Content-Type"]
            ?.run { toMediaTypeOrNull() }
    }


}

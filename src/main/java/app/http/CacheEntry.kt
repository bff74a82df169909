/*
 * Holds a cached HTTP response's metadata and stores it as newline-terminated text: sent time,
 * received time, a handshake flag, a header count, then one "name: value" line per header. The
 * source constructor reads exactly what writeTo writes, in that order, so the two must change
 * together; the Response constructor copies the same fields from a live response. cacheControl and
 * contentType are derived from responseHeaders on first access.
 */
package app.http

import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource

class CacheEntry {
    val responseHeaders: Headers
    /**
     * LazyThreadSafetyMode.NONE computes without locking, so first reads racing on several threads
     * may each run the initializer.
     */
    val cacheControl: CacheControl by lazy(LazyThreadSafetyMode.NONE, CacheControlLazyInit(this))
    val contentType: MediaType? by lazy(LazyThreadSafetyMode.NONE, ContentTypeLazyInit(this))
    val sentRequestMillis: Long
    val receivedResponseMillis: Long
    val hasHandshake: Boolean

    constructor(source: BufferedSource) {
        sentRequestMillis = source.readUtf8LineStrict().toLong()
        receivedResponseMillis = source.readUtf8LineStrict().toLong()
        // Any positive count reads as true; writeTo only ever emits 1 or 0.
        hasHandshake = source.readUtf8LineStrict().toInt() > 0
        val lines = source.readUtf8LineStrict().toInt()
        val builder = Headers.Builder()
        repeat(lines) {
            val key: String = source.readUtf8LineStrict()
            // Splitting at the first colon only keeps colons inside values, so "X-Key: a:b" yields
            // "X-Key" and " a:b"; a line with no colon throws.
            val result = key.split(':',  limit = 2)

            if (result.size != 2) {
                throw IllegalArgumentException("Unexpected header: $key")
            }
            val fieldName = result[0].trim()
            val fieldValue = result[1]

            builder.add(
                fieldName,
                fieldValue
            )
        }
        responseHeaders = builder.build()
    }

    constructor(response: Response) {
        this.sentRequestMillis = response.sentRequestAtMillis
        this.receivedResponseMillis = response.receivedResponseAtMillis
        this.hasHandshake = response.handshake != null
        this.responseHeaders = response.headers
    }

    @Throws(IOException::class)
    fun writeTo(sink: BufferedSink) {
        val headers: Headers = responseHeaders

        sink.writeDecimalLong(sentRequestMillis)
                .writeByte('\n'.code)
                .writeDecimalLong(receivedResponseMillis)
                .writeByte('\n'.code)
                .writeDecimalLong(if (hasHandshake) 1L else 0L)
                .writeByte('\n'.code)
                .writeDecimalLong((headers.size).toLong())
                .writeByte('\n'.code)



        repeat(headers.size) { index ->
            sink.writeUtf8(headers.name(index))
                .writeUtf8(": ")
                .writeUtf8(headers.value(index))
                .writeByte('\n'.code)
        }
    }
}

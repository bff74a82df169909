package app.http

import java.io.IOException
import okio.RealBufferedSink
import okio.RealBufferedSource
import rg.g0_2
import rg.u_2

class CacheEntry {
    val responseHeaders: u_2
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so concurrent first reads may run the initializer
     * more than once.
     */
    val cacheControl: rg.d by lazy(LazyThreadSafetyMode.NONE, CacheControlLazyInit(this))
    val contentType: rg.x_2? by lazy(LazyThreadSafetyMode.NONE, ContentTypeLazyInit(this))
    val sentRequestMillis: Long
    val receivedResponseMillis: Long
    val hasHandshake: Boolean

    /**
     * Values are consumed in the order writeTo writes them: sent time, received time, handshake
     * flag, header count, then headers.
     */
    constructor(source: RealBufferedSource) {
        sentRequestMillis = source.i0().toLong()
        receivedResponseMillis = source.i0().toLong()
        // writeTo stores 1 or 0, so any positive value means a handshake.
        hasHandshake = source.i0().toInt() > 0
        val lines = source.i0().toInt()
        val builder = u_2.a_2()
        repeat(lines) {
            val key: String = source.i0()
            // The split uses only the first colon, so "X-Time: 10:30" gives name "X-Time" and
            // value " 10:30". Only the name is trimmed.
            val result = key.split(':',  limit = 2)

            if (result.size != 2) {
                // One malformed header line aborts reading the whole entry.
                throw IllegalArgumentException("Unexpected header: $key")
            }
            val fieldName = result[0].trim()
            val fieldValue = result[1]

            builder.c(
                fieldName,
                fieldValue
            )
        }
        responseHeaders = builder.d()
    }

    constructor(response: g0_2) {
        this.sentRequestMillis = response.k
        this.receivedResponseMillis = response.l
        this.hasHandshake = response.e != null
        this.responseHeaders = response.f
    }

    @Throws(IOException::class)
    fun writeTo(sink: RealBufferedSink) {
        val headers: u_2 = responseHeaders

        sink.C0(sentRequestMillis)
                .y('\n'.code)
                .C0(receivedResponseMillis)
                .y('\n'.code)
                .C0(if (hasHandshake) 1L else 0L)
                .y('\n'.code)
                .C0((headers.a.size / 2).toLong())
                .y('\n'.code)



        repeat(headers.a.size / 2) { index ->
            sink.S(headers.e(index))
                .S(": ")
                .S(headers.k(index))
                .y('\n'.code)
        }
    }
}

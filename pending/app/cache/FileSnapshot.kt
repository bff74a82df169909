/*
 * Wraps an open BufferedSource as a Snapshot that can be read until close(), which marks it closed
 * and quietly closes the source.
 */
package app.cache

import java.io.File
import okio.BufferedSource
import util.closeQuietly

class FileSnapshot(
    source: BufferedSource,
    private val fileProvider: () -> File,
    override val metadata: Snapshot.Metadata?
) : Snapshot() {
    private var closed = false
    private var sourceOrNull: BufferedSource? = source

    @get:Synchronized
    override val source: BufferedSource
        get() {
            // Any read after close() throws IllegalStateException, so callers must finish with the
            // source before closing the snapshot.
            check(!closed) { "closed" }
            return sourceOrNull!!
        }

    @Synchronized
    override fun close() {
        closed = true
        sourceOrNull?.closeQuietly()
    }
}

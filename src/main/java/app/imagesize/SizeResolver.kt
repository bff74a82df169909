package app.imagesize

import androidx.annotation.MainThread

/** Return the size for any request for this resolver. */
interface SizeResolver {

    /** Return the [Size] of this resolver. */
    @MainThread
    suspend fun size(): Size
}

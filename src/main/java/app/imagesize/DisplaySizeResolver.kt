/*
 * Resolves a square size whose side is the display's larger pixel dimension, read from the
 * context's resources on each size() call; two resolvers are equal when their contexts are equal.
 */
package app.imagesize

import coil.size.Dimension

import android.content.Context
import kotlin.math.max

/** Resolve the [Size] using [Context]'s display metrics. */
class DisplaySizeResolver(private val context: Context) : SizeResolver {

    override suspend fun size(): Size {
        val dm = context.resources.displayMetrics
        // For example, a 1080x2400 display yields 2400x2400.
        val px = max(dm.widthPixels, dm.heightPixels)
        val dimension = Dimension.Pixels(px)
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is DisplaySizeResolver && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}

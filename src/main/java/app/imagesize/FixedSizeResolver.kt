/*
 * Resolver that returns the Size it was built with; equality and hash follow that size alone.
 */
package app.imagesize

/** Always return the same, fixed [Size]. */
class FixedSizeResolver(private val size: Size) : SizeResolver {

    override suspend fun size(): Size = size

    override fun equals(other: Any?): Boolean {
        return this === other || other is FixedSizeResolver && size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }
}

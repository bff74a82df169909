package app.imagesize

import coil.size.Dimension

/** A width and height pair. */
data class Size(val width: Dimension, val height: Dimension) {

    companion object {
        /** Size whose width and height are both [Dimension.Undefined]. */
        @JvmField
        val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }
}

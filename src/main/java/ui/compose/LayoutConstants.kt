package ui.compose

import androidx.compose.ui.unit.Constraints
import app.imagesize.FixedSizeResolver
import app.imagesize.Size

/**
 * Values are created once, when this object is first accessed.
 */
object LayoutConstants {
    /**
     * Constraints of zero width and height.
     */
    val zeroConstraints: Constraints = Constraints.fixed(0, 0)

    /**
     * Shared [FixedSizeResolver] instance created from [Size.ORIGINAL].
     */
    val sharedState: FixedSizeResolver = FixedSizeResolver(Size.ORIGINAL)
}

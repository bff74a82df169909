package ui.compose

import androidx.compose.ui.unit.Constraints
import app.imagesize.e
import app.imagesize.h_2

/**
 * Values are created once, when this object is first accessed.
 */
object LayoutConstants {
    /**
     * Constraints of zero width and height.
     */
    val zeroConstraints: Constraints = Constraints.fixed(0, 0)

    /**
     * Shared [e] instance created from [h_2.c].
     */
    val sharedState: e = e(h_2.c)
}

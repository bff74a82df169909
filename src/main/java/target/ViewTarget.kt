package target

import android.view.View

/**
 * A DrawableTarget tied to one view; "out" lets a ViewTarget<ImageView> pass as ViewTarget<View>.
 */
interface ViewTarget<out T : View> : DrawableTarget {

    /** The target view. */
    val view: T
}

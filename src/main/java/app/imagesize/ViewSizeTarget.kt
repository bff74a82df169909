/*
 * Concrete view resolver holding a view and a padding flag; equality requires both the same view
 * and the same flag, and the hash combines the two.
 */
package app.imagesize

import android.view.View

class ViewSizeTarget<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeResolver<T> {

    override fun equals(other: Any?): Boolean {
        return this === other
                || other is ViewSizeTarget<*> && view == other.view && subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int {
        return 31 * view.hashCode() + subtractPadding.hashCode()
    }
}

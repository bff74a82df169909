/*
 * Pre-draw callback that tries to measure the view on each pass; once a size resolves, it
 * unregisters itself and resumes the waiting coroutine with that size.
 */
package app.imagesize

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PreDrawListener(
    private val target: ViewSizeResolver<View>,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>
) : ViewTreeObserver.OnPreDrawListener {

    private var resumed = false

    override fun onPreDraw(): Boolean {
        val size = ViewSizeResolver.resolveSize(target)
        if (size != null) {
            ViewSizeResolver.removePreDrawListener(target, observer, this)

            // The flag keeps the continuation from being resumed twice if another pre-draw pass
            // arrives before the removal takes effect.
            if (!resumed) {
                resumed = true
                continuation.resume(size)
            }
        }
        // Returning true lets every draw pass proceed.
        return true
    }
}

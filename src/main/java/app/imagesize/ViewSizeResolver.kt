package app.imagesize

import coil.size.Dimension

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine

/** Return the [Size] of [view] for any request of this resolver. */
interface ViewSizeResolver<out T : View> : SizeResolver {

    /** The [View] to measure. */
    val view: T

    /** The current size of the [view], or null while it cannot be resolved. */
    private val size: Size?
        get() {
            val params = view.layoutParams
            // Missing layout params count as MATCH_PARENT, which falls through to the measured
            // view size.
            val paramWidth = params?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
            val paramHeight = params?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
            // If either side cannot be resolved yet, this returns null and size() waits for a
            // pre-draw pass.
            val width = resolveDimension(
                paramWidth,
                view.width,
                if (subtractPadding) view.paddingLeft + view.paddingRight else 0
            ) ?: return null
            val height = resolveDimension(
                paramHeight,
                view.height,
                if (subtractPadding) view.paddingTop + view.paddingBottom else 0
            ) ?: return null
            return Size(width, height)
        }

    /** If [subtractPadding] is true, subtract the [view]'s padding from its size and bounds. */
    val subtractPadding: Boolean
        get() = true

    /**
     * Return the [Size] of [view]. If it cannot be resolved yet, suspends until a pre-draw pass
     * resolves it.
     */
    override suspend fun size(): Size {
        // Returns at once when the size is known. Otherwise a pre-draw listener resumes with the
        // first resolvable size.
        return size ?: suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = PreDrawListener(this, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // Detaches the listener if the coroutine is cancelled before a size arrives.
            continuation.invokeOnCancellation(PreDrawCleanup(this, viewTreeObserver, preDrawListener))
        }
    }

    companion object {

        /**
         * [ViewGroup.LayoutParams.WRAP_CONTENT] gives [Dimension.Undefined]; otherwise the layout param
         * size, then the view size, minus [padding], whichever is first positive.
         */
        private fun resolveDimension(
            paramSize: Int,
            viewSize: Int,
            padding: Int
        ): Dimension? {
            // With padding 20: param 200 gives 180 px; MATCH_PARENT (-1) with view width 500 gives
            // 480; WRAP_CONTENT gives Undefined regardless.
            return when {
                paramSize == ViewGroup.LayoutParams.WRAP_CONTENT -> Dimension.Undefined
                paramSize - padding > 0 -> Dimension.Pixels(paramSize - padding)
                // Null when both sizes are no larger than the padding, e.g. a view not yet laid
                // out with width 0.
                viewSize - padding > 0 -> Dimension.Pixels(viewSize - padding)
                else -> null
            }
        }

        /**
         * These helpers are hidden from Java and let the listener and cleanup reach the private
         * size.
         */
        @JvmSynthetic
        internal fun resolveSize(target: ViewSizeResolver<*>): Size? {
            return target.size
        }

        @JvmSynthetic
        internal fun removePreDrawListener(
            target: ViewSizeResolver<*>,
            observer: ViewTreeObserver,
            listener: ViewTreeObserver.OnPreDrawListener
        ) {
            // Removing from an observer that is no longer alive throws, so the view's current
            // observer is used instead.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(listener)
            } else {
                target.view.viewTreeObserver.removeOnPreDrawListener(listener)
            }
        }
    }
}

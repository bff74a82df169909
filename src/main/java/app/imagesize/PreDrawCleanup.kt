/*
 * Cancellation handler that detaches a pending PreDrawListener from its observer when the waiting
 * coroutine is cancelled, ignoring the cause.
 */
package app.imagesize

import android.view.View
import android.view.ViewTreeObserver

internal class PreDrawCleanup(
    private val target: ViewSizeResolver<View>,
    private val observer: ViewTreeObserver,
    private val listener: PreDrawListener
) : Function1<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {
        ViewSizeResolver.removePreDrawListener(target, observer, listener)
    }
}

/*
 * On each global layout, a restored OrderInProgressFragment's scroll view is scrolled smoothly to
 * the bottom of its content over 1000 ms.
 */
package orderhistory

import android.view.ViewTreeObserver

class ScrollToBottomListener(private val fragment: OrderInProgressFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (fragment.isRestored) {
            with(fragment.binding) {
                nestedScrollView.smoothScrollTo(0, contentLayout.bottom, 1000)
            }
        }
    }
}

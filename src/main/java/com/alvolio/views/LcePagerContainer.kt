/*
 * A FrameLayout around a ViewPager, which must be its first child. It lets pages draw outside the
 * pager's bounds and forwards every touch to the pager. It listens to the pager's page changes:
 * while a scroll is under way it redraws itself on each scroll step, and with overlap enabled it
 * raises the selected page above its neighbours by elevation. Quick taps on the container area
 * left or right of the centred pager move one page back or forward.
 */
package com.alvolio.views

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import pager.PageItemClickListener

@StabilityInferred(parameters = 0)
class LcePagerContainer : FrameLayout, ViewPager.OnPageChangeListener {

    var viewPager: ViewPager? = null
        private set
    var mNeedsRedraw = false
    var overlapEnabled = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        // Without this, neighbouring pages drawn beyond the pager's bounds would be cut off.
        clipChildren = false
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        clipChildren = false
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onFinishInflate() {
        try {
            // A first child that is missing or is not a ViewPager makes the cast fail. That
            // failure is rethrown as IllegalStateException, so the layout fails at inflation.
            viewPager = getChildAt(0) as ViewPager
            viewPager!!.addOnPageChangeListener(this)
        } catch (e: Exception) {
            throw IllegalStateException("The root child of PagerContainer must be a ViewPager")
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // True while dragging or settling. Only the idle state stops the redraws in
        // onPageScrolled.
        mNeedsRedraw = (state != ViewPager.SCROLL_STATE_IDLE)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (mNeedsRedraw) invalidate()
    }

    override fun onPageSelected(position: Int) {
        if (overlapEnabled) {
            // Visits from two pages before the selection up to one after it, bounded by 0 and the
            // adapter count: position 5 covers 3 to 6, and position 0 covers 0 and 1.
            var i = if (position >= 2) position - 2 else 0
            while (i < viewPager!!.adapter!!.count && i < position + 2) {

                // Pages may be fragments or plain view groups; raise only the selected one.
                val isFragment = viewPager!!.adapter!!.instantiateItem(viewPager!!, i)
                if (isFragment is Fragment) {
                    // A fragment whose view has not been created yet is skipped. Any item that is
                    // not a fragment is cast to ViewGroup.
                    if (isFragment.view != null) {
                        if (i == position) {
                            ViewCompat.setElevation(isFragment.requireView(), 8f)
                        } else {
                            ViewCompat.setElevation(isFragment.requireView(), 0f)
                        }
                    }
                } else {
                    val tempView = isFragment as ViewGroup

                    if (i == position) {
                        ViewCompat.setElevation(tempView, 8f)
                    } else {
                        ViewCompat.setElevation(tempView, 0f)
                    }
                }
                i++
            }
        }
    }

    fun setPageItemClickListener(listener: PageItemClickListener?) {}

    fun setOverlapVarEnabled(enabled: Boolean) {
        overlapEnabled = enabled
    }

    private val center = Point()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        center.x = w / 2
        center.y = h / 2
    }

    private var lastDownTime: Long = 0
    private var downX = 0f
    private var currentX = 0f
    private var clickPending = false
    private var halfViewWidth = 0f
    private var halfWidth = 0f

    // handle the touch event manually according to the current position of ViewPager's adjacent views so we can
    // have click capacity for the left and right overlapped items.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both halves are read again on every event, so the edge zones follow any size change.
        halfViewWidth = (viewPager!!.width / 2).toFloat()
        halfWidth = (width / 2).toFloat()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastDownTime = System.currentTimeMillis()
                clickPending = true
                downX = event.x
                if (clickPending) {
                    // Ten dp converted to pixels: at 480 dpi this is 30 px. Moving farther from
                    // the down point cancels the tap.
                    val myDelta = resources.displayMetrics.densityDpi / 160f * 10f
                    val delta: Float = abs(event.x - downX)
                    if (delta > myDelta) {
                        clickPending = false
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> if (clickPending) {
                val myDelta = resources.displayMetrics.densityDpi / 160f * 10f
                val delta: Float = abs(event.x - downX)
                if (delta > myDelta) {
                    clickPending = false
                }
            }
            // It counts as a tap only if the finger lifts within 1000 ms of the down and the tap
            // was not cancelled by movement.
            MotionEvent.ACTION_UP -> if (System.currentTimeMillis() - lastDownTime < 1000 && clickPending) {
                // Here the limit is a fixed 10 px, not scaled by density.
                val myDelta = 10
                currentX = event.x
                val delta: Float = abs(currentX - downX)
                if (delta < myDelta) {
                    val position: Int = viewPager!!.currentItem
                    // With a 1080 px container and an 800 px pager, halfWidth is 540 and
                    // halfViewWidth is 400. Taps right of 940 go forward, and taps left of 140 go
                    // back.
                    if (currentX > halfWidth + halfViewWidth &&
                        position < viewPager!!.adapter!!.count
                    ) {
                        viewPager!!.currentItem = position + 1
                        // The forward case dispatches and returns here. The backward case reaches
                        // the same dispatch at the end.
                        return viewPager!!.dispatchTouchEvent(event)
                    }
                    if (currentX < halfWidth - halfViewWidth &&
                        position > 0
                    ) {
                        viewPager!!.currentItem = position - 1
                    }
                }
            }
        }
        // Every event reaches the pager, so a swipe that starts on the container's edges still
        // turns pages.
        return viewPager!!.dispatchTouchEvent(event)
    }
}

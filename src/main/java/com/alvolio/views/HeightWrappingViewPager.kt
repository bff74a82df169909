/*
 * A ViewPager that shrinks to its tallest child when its parent gives only an upper height limit
 * (AT_MOST), and otherwise keeps the size the normal pass gives it.
 */
package com.alvolio.views

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.ViewPager

@StabilityInferred(parameters = 0)
open class HeightWrappingViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This first pass sets measuredWidth and measuredHeight. The width is reused as is, and
        // the height becomes the ceiling for every child.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        try {
            val mode = MeasureSpec.getMode(heightMeasureSpec)

            // With an AT_MOST height, wrap the pager to its tallest child.
            if (mode == MeasureSpec.AT_MOST) {
                val width = measuredWidth
                var height = measuredHeight
                val childCount = childCount
                if (childCount > 0) {
                    var maxChildHeight = 0
                    for (index in 0 until childCount) {
                        val child = getChildAt(index)
                        // Each child is measured with the pager's own width spec: children of 300
                        // and 450 px under an 800 px limit make the pager 450 px tall.
                        child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST))
                        val childHeight = child.measuredHeight
                        if (childHeight > maxChildHeight) {
                            maxChildHeight = childHeight
                        }
                    }
                    height = maxChildHeight
                }

                val exactWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                val exactHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                // A second pass with EXACTLY specs fixes that size. With no children, the
                // first-pass height stays.
                super.onMeasure(exactWidthSpec, exactHeightSpec)
            }
        } catch (e: Exception) {
            // If a measure call throws, the exception is printed and the size from the first pass
            // stands.
            e.printStackTrace()
        }
    }
}

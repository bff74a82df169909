/*
 * Draws the theme's list divider below each visible RecyclerView row and reserves room for it. The
 * drawable is read once, at construction, from the activity's android:listDivider attribute.
 * getItemOffsets adds the divider's intrinsic height under each item, and onDraw paints the
 * divider in that gap.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import numbers.NumberUtil

class ListDividerItemDecoration(activity: FragmentActivity) : RecyclerView.ItemDecoration() {

    /**
     * Without a theme divider, items get no offset and no dividers are drawn.
     */
    private val dividerDrawable: Drawable?

    init {
        // The typed array must be recycled after reading, which happens right after the drawable
        // is taken.
        val styledAttributes = activity.obtainStyledAttributes(LIST_DIVIDER_ATTRS)
        dividerDrawable = styledAttributes.getDrawable(0)
        styledAttributes.recycle()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = dividerDrawable
        divider?.also {
            // Only the bottom edge is padded; a divider 2px tall makes each row take 2 extra
            // pixels.
            outRect.set(0, 0, 0, it.intrinsicHeight)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = dividerDrawable
        divider?.also {
            // Dividers span the list's inner width, from the left padding to the width minus the
            // right padding.
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider top follows the child's bottom plus its bottom margin and current
                // translationY, so it moves with rows that are animating; for example, bottom 100,
                // margin 8 and translation 4 place the divider from 112 to 112 plus its height.
                val top = child.bottom + params.bottomMargin + NumberUtil.toInt(ViewCompat.getTranslationY(child))
                val bottom = top + it.intrinsicHeight
                it.setBounds(left, top, right, bottom)
                it.draw(c)
            }
        }
    }

    companion object {
        private val LIST_DIVIDER_ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}

/*
 * Draws the drawer arrow icon and then a round badge over it: an orange ring, a white disc inside
 * it and optional bold orange text centred in the disc. The badge is controlled through visible
 * and badgeText. Both are plain properties that do not invalidate the drawable, so a change shows
 * only on the next draw.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import com.alvolio.R

class BadgeDrawable(context: Context) : DrawerArrowDrawable(context) {

    private val innerPaint = Paint()
    private val outerPaint = Paint()
    private val textPaint = Paint()
    var visible = true

    var badgeText: String? = null

    init {
        innerPaint.color = Color.WHITE
        @ColorInt val orangeColor = context.getColor(R.color.lce_orange)
        outerPaint.color = orangeColor
        innerPaint.isAntiAlias = true
        textPaint.color = orangeColor
        textPaint.isAntiAlias = true
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.textAlign = Paint.Align.CENTER
        // Text size is 30% of the intrinsic height and is fixed at construction.
        textPaint.textSize = intrinsicHeight * 0.3f
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Only the badge is skipped; the arrow from super.draw is still painted.
        if (!visible) {
            return
        }

        val bounds = bounds
        // The badge centre sits at 85% of the width and at 15% of the height minus 5px, near the
        // top-right corner; with 48x48 bounds that is (40.8, 2.2).
        val width = bounds.width() * 0.85f
        val height = bounds.height() * 0.15f - 5

        // The outer radius is (width + 16) * 0.3 and the inner radius is width * 0.3, so the
        // orange ring is always 4.8px thick; the white disc drawn second covers the middle of the
        // orange one.
        canvas.drawCircle(
            width,
            height,
            (bounds.width() + 16) * 0.3f,
            outerPaint
        )

        canvas.drawCircle(
            width,
            height,
            bounds.width() * 0.3f,
            innerPaint
        )

        badgeText?.let { text ->
            if (text.isNotEmpty()) {
                val textBounds = Rect()
                textPaint.getTextBounds(text, 0, text.length, textBounds)
                canvas.drawText(
                    text,
                    width,
                    height + textBounds.height() / 2,
                    textPaint
                )
            }
        }
    }
}

/*
 * Replacement span that draws its text followed by one space, so a gap appears without a space in
 * the content. getSize adds one space width to the text width, and draw paints the text and the
 * space at the baseline.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class SpaceSpan : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val pad = paint.measureText(" ", 0, 1)
        val textSlice = paint.measureText(text, start, end)
        // toInt drops the fraction of the summed width.
        return (pad + textSlice).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.drawText(text.subSequence(start, end).toString() + " ", x, y.toFloat(), paint)
    }
}

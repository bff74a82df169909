package orderinprogress

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

/**
 * Page transformer of the home screen's orders-in-progress pager. [TransformerStyle.ZOOM] shrinks
 * and fades the pages beside the centred one, so the neighbouring orders peek in smaller.
 */
class OrderPagerTransformer(private val style: TransformerStyle) : ViewPager.PageTransformer {

    enum class TransformerStyle { ZOOM }

    override fun transformPage(page: View, position: Float) {
        when (style) {
            TransformerStyle.ZOOM -> zoom(page, position)
        }
    }

    private fun zoom(page: View, position: Float) {
        // Pages wholly off screen are left hidden; position 0 is the centred page.
        if (position < -1f || position > 1f) {
            page.alpha = 0f
            return
        }
        val scale = max(MIN_SCALE, 1f - abs(position))
        page.scaleX = scale
        page.scaleY = scale
        // Pulls the shrunk page back toward the centre so the gap between pages stays even.
        page.translationX = -position * page.width * (1f - scale) / 2f
        page.alpha = MIN_ALPHA + (scale - MIN_SCALE) / (1f - MIN_SCALE) * (1f - MIN_ALPHA)
    }

    private companion object {
        const val MIN_SCALE = 0.85f
        const val MIN_ALPHA = 0.5f
    }
}

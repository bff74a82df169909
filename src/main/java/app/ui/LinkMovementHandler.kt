package app.ui

import android.net.Uri
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Movement method for texts with links: a tap on a link is handed to [listener] with the link's
 * URL and the last segment of its path, instead of opening it directly. One instance is shared
 * ([instance]); the screen that shows the text last sets itself as the listener.
 */
class LinkMovementHandler : LinkMovementMethod() {

    var listener: StringPairListener? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            val link = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            if (link != null) {
                listener?.onStringPair(link.url, Uri.parse(link.url).lastPathSegment.orEmpty())
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        var instance: LinkMovementHandler? = null

        /** Takes [owner] off the shared handler if it is still the listener, so no gone screen is kept. */
        fun release(owner: StringPairListener) {
            instance?.takeIf { it.listener === owner }?.listener = null
        }
    }
}

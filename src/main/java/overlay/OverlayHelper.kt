package overlay

import android.widget.PopupWindow

/**
 * A message shown in a popup window over home, for a deep link that carries one. It keeps the
 * link's order URL that a tap on it goes on to; home clears the URL and closes the popup once the
 * order flow starts.
 */
open class OverlayHelper(val popupWindow: PopupWindow) {
    var tabUrl: String? = null
        private set

    fun updateTabUrl(url: String?) {
        tabUrl = url
    }

    fun dismiss() {
        popupWindow.dismiss()
    }
}

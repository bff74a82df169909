/*
 * Main-thread load callbacks whose defaults do nothing, so implementers override only what they
 * need.
 */
package target

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

interface DrawableTarget {

    @MainThread
    fun onLoadStarted(placeholder: Drawable) {
    }

    @MainThread
    fun onLoadFailed(error: Drawable?) {
    }

    @MainThread
    fun onLoadCleared(placeholder: Drawable?) {
    }
}

/*
 * Shows placeholder, error and cleared drawables in one ImageView. It observes a lifecycle and
 * runs an Animatable drawable only while that lifecycle is started: onStart and onStop set
 * isStarted and reapply it. setDrawable stops the outgoing animation before the swap. Two targets
 * are equal when they wrap the same ImageView.
 */
package target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.transition.TransitionTarget

class DrawableImageViewTarget(private val imageView: ImageView) :
    ViewTarget<ImageView>,
    TransitionTarget,
    DefaultLifecycleObserver {

    /**
     * This is false until onStart, so a drawable set before then stays stopped.
     */
    private var isStarted = false

    override fun onLoadStarted(placeholder: Drawable) = setDrawable(placeholder)

    override fun onLoadFailed(placeholder: Drawable?) = setDrawable(placeholder)

    override fun onLoadCleared(placeholder: Drawable?) = setDrawable(placeholder)

    fun e(): Drawable? = imageView.drawable

    override val drawable: Drawable?
        get() = e()

    override val view: ImageView
        get() = imageView

    /**
     * Equality and hashCode both use the wrapped ImageView, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean = imageView == (other as? DrawableImageViewTarget)?.imageView

    override fun hashCode(): Int = imageView.hashCode()

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    fun updateAnimation() {
        // Drawables that are not Animatable are skipped.
        val drawable = e()
        (drawable as? Animatable)?.apply { if (isStarted) start() else stop() }
    }

    fun setDrawable(drawable: Drawable?) {
        //Stop the current animation always but start it again only if
        //this target is started.

        if (e() is Animatable)
            (e() as Animatable).stop()

        imageView.setImageDrawable(drawable)
        updateAnimation()
    }
}

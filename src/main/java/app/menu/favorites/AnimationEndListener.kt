/*
 * Closes the details screen once the animation has played: when the animator ends it hides the
 * animation view and calls the fragment's shareOrGoBack, while repeat, cancel and start events do
 * nothing.
 */
package app.menu.favorites

import android.animation.Animator
import com.alvolio.storemenu.menuitemdetails.MenuItemDetailsFragment
import app.ui.helpers.hideView
class AnimationEndListener(private val fragment: MenuItemDetailsFragment) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.animationView.hideView()
        fragment.shareOrGoBack()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}

package com.alvolio.util

import android.app.Activity
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alvolio.R

/**
 * Utility class for fragment transaction.
 */
object FragmentTransactionUtil {
    /**
     * All-purpose method for showing a fragment in the activity.
     *
     * @param activity     activity displaying the fragment
     * @param containerId  ID of the container to display the fragment in
     * @param newFragment  fragment to display
     * @param addToBackStack whether to add the transaction to the back stack
     * @param addFragment  whether or not to use addFragment
     * @param animation    custom animation to show
     */
    @JvmOverloads
    fun showFragment(
        activity: Activity?,
        @IdRes containerId: Int,
        newFragment: Fragment,
        addToBackStack: Boolean = true,
        addFragment: Boolean = false,
        animation: AnimationType = AnimationType.SLIDE_LEFT_RIGHT,
    ) {
        // Activity must be a non-null AppCompatActivity, or this cast throws.
        val fragmentManager = (activity as AppCompatActivity).supportFragmentManager
        val ft = fragmentManager.beginTransaction()

        // The order of arguments is enter, exit, pop enter, pop exit, where the pop animations run
        // when back reverses the transaction.
        when (animation) {
            AnimationType.SLIDE_LEFT_RIGHT ->
                ft.setCustomAnimations(
                    R.animator.slide_in_right,
                    R.animator.slide_out_left,
                    R.animator.slide_in_left,
                    R.animator.slide_out_right,
                )
            AnimationType.SLIDE_UP_DOWN ->
                ft.setCustomAnimations(
                    R.animator.slide_in_up,
                    R.animator.slide_in_down,
                    R.animator.slide_out_down,
                    R.animator.slide_out_up,
                )
            AnimationType.POP ->
                ft.setCustomAnimations(
                    R.animator.nav_default_pop_enter_anim,
                    R.animator.nav_default_pop_exit_anim,
                    R.animator.nav_default_pop_enter_anim,
                    R.animator.nav_default_pop_exit_anim,
                )
        }
        if (addFragment) {
            // The tag is the class name, so two added fragments of one class share a tag.
            ft.add(containerId, newFragment, newFragment.javaClass.name)
        } else {
            ft.replace(containerId, newFragment, newFragment.javaClass.name)
        }
        if (addToBackStack) {
            // Back then pops the whole transaction and undoes the add or replace.
            ft.addToBackStack(null)
        }
        // commit throws if called after the activity has saved its state.
        ft.commit()
    }

    /**
     * Removes the given Fragment.
     * @param activity activity holding the fragment
     * @param fragment fragment to remove
     * @param allowStateLoss whether to commit allowing state loss
     */
    fun removeFragment(
        activity: Activity,
        fragment: Fragment,
        allowStateLoss: Boolean,
    ) {
        val fragmentManager = (activity as AppCompatActivity).supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        ft.remove(fragment)
        if (allowStateLoss) {
            // This avoids that exception, but the removal can be lost when state is restored.
            ft.commitAllowingStateLoss()
        } else {
            ft.commit()
        }
    }

    enum class AnimationType {
        /**
         * Only the first constant has its effect described here.
         */
        SLIDE_LEFT_RIGHT, // slides new fragment in from right, slides old fragment out from left
        SLIDE_UP_DOWN,
        POP,
    }
}

/** Shows [fragment] in [containerId] of this activity, on the back stack unless told otherwise. */
fun Activity.showFragment(@IdRes containerId: Int, fragment: Fragment, addToBackStack: Boolean = true) =
    FragmentTransactionUtil.showFragment(this, containerId, fragment, addToBackStack)

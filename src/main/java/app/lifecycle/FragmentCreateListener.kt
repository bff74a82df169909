/*
 * Passes each created fragment that implements ScreenTracked to FragmentInjector.inject after the
 * fragment's onCreate has run, and ignores all other fragments.
 */
package app.lifecycle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import api.call.FragmentInjector

class FragmentCreateListener : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentCreated(fm: FragmentManager, fragment: Fragment, bundle: Bundle?) {
        if (fragment is ScreenTracked) {
            FragmentInjector.inject(fragment)
        }
    }
}

/*
 * Injects dependencies into each created activity that is an AndroidInjectorOwner. It gives every
 * FragmentActivity its own FragmentCreateListener, registered recursively so that fragments nested
 * in other fragments are reported too. The callback runs from the activity's super.onCreate, so
 * injected fields are set once that call returns. The other lifecycle callbacks do nothing.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.injection4.AndroidInjectorOwner
import dagger.android.AndroidInjection

class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is AndroidInjectorOwner) {
            AndroidInjection.inject(activity)
        }
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                FragmentCreateListener(), true /* recursive */
            )
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
}

package throbber

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A throbber that back may cancel: once backed out of, it is gone from the screen's fragments and can't come back with them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThrobberDialogFragmentTest {
    @Test
    fun backOnACancelableThrobberRemovesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ThrobberController().showWithMessage(activity.supportFragmentManager, "Loading", true)
        shadowOf(Looper.getMainLooper()).idle()

        (activity.supportFragmentManager.findFragmentByTag("Throbber") as ThrobberDialogFragment).dialog!!.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("Throbber"))
    }

    /** The screen rebuilt (a rotation) rebuilds the throbber, which stays one that back cancels. */
    @Test
    fun aRebuiltThrobberStillClosesOnBack() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ThrobberController().showWithMessage(screen.get().supportFragmentManager, "Loading", true)
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val fragments = screen.get().supportFragmentManager
        (fragments.findFragmentByTag("Throbber") as ThrobberDialogFragment).dialog!!.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(fragments.findFragmentByTag("Throbber"))
    }
}

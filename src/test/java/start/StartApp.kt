package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.alvolio.LceApplication
import com.alvolio.main.MainActivity
import com.alvolio.startup.StartUpActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStandIn
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start (README "Start the app"), the host's part only: it starts the backend stand-in, points
 * the app's endpoint setting at it, launches the launcher activity on the real LceApplication and
 * answers each screen as a first-time user would (first country, terms ticked, continue) until the
 * home screen. Each screen reached is printed as its visible text and saved as
 * target/start/NN-<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    /** Counts the pictures of both starts, so the second one's don't overwrite the first's. */
    companion object {
        private var shot = 0
    }

    @Test
    fun startToHome() {
        // A fresh install: country, terms, splash, home.
        assertTrue(runToHome(launch()) is MainActivity)
    }

    @Test
    fun secondStartToHome() {
        // A later start (a new process) with what the first one saved: the splash leads straight home.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("TosPp", true).putString("country", "US").putString("language_key", "en").apply()
        val first = shot
        assertTrue(runToHome(launch()) is MainActivity)
        assertTrue(shot - first <= 2)
    }

    /** Starts the backend stand-in, points the app at it and gives the launcher's intent. */
    private fun launch(): Intent {
        val backend = BackendStandIn.start()
        val app = RuntimeEnvironment.getApplication() as LceApplication
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("selectedEnvironment", "CUSTOM")
            .putString("customEndpointURL", backend.baseUrl())
            .apply()
        return Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, StartUpActivity::class.java)
    }

    /** Launches [launch] and answers each screen until the home screen, or gives up after 12 steps. */
    private fun runToHome(launch: Intent): Activity {
        var activity: Activity = Robolectric.buildActivity(StartUpActivity::class.java, launch).setup().get()
        for (step in 0 until 12) {
            settle()
            show(activity)
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, next).setup().get()
            } else if (activity is MainActivity || !answer(activity)) {
                break
            }
        }
        return activity
    }

    /** Lets the main looper and the app's background work run for a while. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(50)
        }
    }

    /** Taps like a user: a list entry in an open dialog, else unticked boxes, then the first enabled button. */
    private fun answer(activity: Activity): Boolean {
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            val list = views(dialog.window!!.decorView).filterIsInstance<RecyclerView>().firstOrNull()
            list?.getChildAt(0)?.let { return it.performClick() }
        }
        val all = views(activity.window.decorView).filter { it.isShown }
        all.filterIsInstance<CheckBox>().filter { !it.isChecked }.forEach { it.performClick() }
        settle()
        return views(activity.window.decorView).filterIsInstance<Button>().firstOrNull { it !is CompoundButton && it.isShown && it.isEnabled }?.performClick() ?: false
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        val name = activity.javaClass.simpleName
        val texts = views(root).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }
        println("=== screen ${shot}: $name\n" + texts.joinToString("\n"))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/%02d-%s.png".format(shot++, name))
        file.parentFile!!.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)
}

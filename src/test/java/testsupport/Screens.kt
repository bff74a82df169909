package testsupport

import android.content.SharedPreferences
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import app.factory.LocaleManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Duration

/** What the screen tests share: the app past its first start, talking to the backend stand-in. */
object Screens {
    /** Starts the backend stand-in, points the endpoint setting at it and writes what the first start writes (terms, country, language), then [extra]. */
    fun pastStart(extra: SharedPreferences.Editor.() -> Unit = {}): BackendStandIn = pastStart(BackendStandIn.start(), extra)

    /** The same on a stand-in that is already running (one a test has put accounts or orders on). */
    fun pastStart(backend: BackendStandIn, extra: SharedPreferences.Editor.() -> Unit = {}): BackendStandIn {
        // A new process's locale: the saved country is read again (a country switched in an earlier test stays in the JVM).
        LocaleManager.localeOverridden = false
        LocaleManager.country = "US"
        // Compose's main dispatcher is one for the JVM: its posted frame/trampoline dispatches went with an earlier test's looper, so it would wait on them for ever.
        androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlinx.coroutines.CoroutineDispatcher]!!.let { d -> listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { d.javaClass.getDeclaredField(it).apply { isAccessible = true }.setBoolean(d, false) } }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("selectedEnvironment", "CUSTOM").putString("customEndpointURL", backend.baseUrl())
            .putBoolean("TosPp", true).putString("country", "US").putString("language_key", "en")
            .apply(extra).commit()
        return backend
    }

    /**
     * Values the remote config server would send, as a fetch and activate leaves them (over those laid before in this
     * test): they stand over the app's defaults, which its start (and each new AppComponent) lays asynchronously, so they
     * hold whenever those land.
     */
    fun remoteConfig(values: Map<String, Any>) {
        val activated = activated(FirebaseRemoteConfig.getInstance())
        val configs = JSONObject(activated.blocking?.configs?.toString() ?: "{}")
        values.forEach { (key, value) -> configs.put(key, value.toString()) }
        val put = activated.put(ConfigContainer.newBuilder().replaceConfigsWith(configs).build())
        while (!put.isComplete) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** The cache of [config]'s activated values (what a fetch and activate leaves; the app's defaults lie under it). */
    fun activated(config: FirebaseRemoteConfig) = FirebaseRemoteConfig::class.java.getDeclaredField("activatedConfigsCache")
        .apply { isAccessible = true }.get(config) as ConfigCacheClient

    /** Lets the main looper and the app's background calls run, [rounds] quarter-seconds. */
    fun settle(rounds: Int = 12) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(40)
    }

    fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    /** What no shown view under [view] may say: a button or tappable row without a word, an image button with no image, "null", or a string's resource name in words ("Prompt header" for notification_prompt_header_android). */
    fun unworded(view: View): List<String> {
        val names = com.alvolio.R.string::class.java.fields.map { it.name }.flatMap { listOf(it, it.substringAfter('_').removeSuffix("_android").replace('_', ' ')) }
            .filter { '_' in it || Regex("(header|text|title|message|popup|subtext\\d*|desc|hint|label)$").containsMatchIn(it) }.toSet()
        val shown = views(view).filter { it.isShown }
        return shown.filter { it is android.widget.ImageButton && it.drawable == null && it.contentDescription.isNullOrBlank() }.map { "empty ImageButton ${it.id}" } +
            shown.filterIsInstance<TextView>().mapNotNull { v ->
            val t = v.text.toString()
            if (t == "null" || t.lowercase() in names || (t.isBlank() && v.hint.isNullOrBlank() && v !is android.widget.CompoundButton && (v is android.widget.Button || v.isClickable))) "'$t' in ${v.javaClass.simpleName} ${v.id}" else null
        }
    }

    /** The bar [activity] shows stands at the top with its back arrow, and the view [content] starts below it: the texts on the bar. */
    fun barAbove(activity: android.app.Activity, content: Int): List<String> {
        val bar = views(activity.window.decorView).filterIsInstance<androidx.appcompat.widget.Toolbar>().first { it.isShown }
        val barTop = top(bar)
        org.junit.Assert.assertEquals(listOf(top(activity.findViewById<View>(android.R.id.content)!!), true, true),
            listOf(barTop, bar.height > 0 && barTop + bar.height <= top(activity.findViewById<View>(content)!!), bar.navigationIcon != null))
        return texts(bar)
    }

    /** Where [v] stands down the window. */
    fun top(v: View): Int = IntArray(2).also { v.getLocationInWindow(it) }[1]

    /** A finger's tap at ([x], [y]) of [view]: down and up, as the touch screen sends it. */
    fun fingerTap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
    }

    /**
     * What a person holding the phone could not see or tell apart in [view]'s window (the screen test runs at
     * w411dp-h891dp): a shown text or control with no height, standing outside the window and outside every scrolling
     * container, or lying on another shown text or control; a list holding items with no height; a field that says
     * nothing of what goes in it (no hint of its own or of its TextInputLayout), and a box or switch with no words on it
     * or beside it on its line. A view is seen only inside its parents (a scrolled-away part is not), and not where an
     * opaque view drawn after it covers it.
     */
    fun drawn(view: View): List<String> {
        val root = view.rootView
        val shown = views(root).filter { it.isShown && !covered(it, rect(it)) }
        // Not counted: a field's own icons, which its TextInputLayout draws inside the field's box, and a bar's own title that the screen's title in the bar leaves no room.
        val controls = shown.filter { it !is com.google.android.material.internal.CheckableImageButton && !(it.parent is androidx.appcompat.widget.Toolbar && it.width == 0 && (it as? TextView)?.text == (it.parent as androidx.appcompat.widget.Toolbar).title) }
            .filter { it is android.widget.ImageButton || it is TextView && (it.text.isNotBlank() || !it.hint.isNullOrBlank() || it is android.widget.EditText || it is android.widget.CompoundButton) }
        fun name(v: View) = "${v.javaClass.simpleName} ${if (v.id != View.NO_ID) v.resources.getResourceEntryName(v.id) else v.tag ?: ""} '${(v as? TextView)?.let { it.text.ifBlank { it.hint } } ?: ""}'"
        fun scrolling(v: View): Boolean = generateSequence(v.parent as? View) { it.parent as? View }.any { it.canScrollVertically(1) || it.canScrollVertically(-1) || it.canScrollHorizontally(1) || it.canScrollHorizontally(-1) || it is android.widget.ScrollView || it is androidx.core.widget.NestedScrollView || it is androidx.recyclerview.widget.RecyclerView || it is android.widget.AbsListView || it is android.widget.HorizontalScrollView || it is androidx.viewpager2.widget.ViewPager2 }
        val window = rect(root)
        return controls.filter { it.width == 0 || it.height == 0 }.map { "no height: ${name(it)}" } +
            controls.filter { it.height > 0 && !scrolling(it) && !window.contains(rect(it)) }.map { "outside the window: ${name(it)} at ${rect(it)}" } +
            controls.filter { it.height > 0 }.let { c -> c.flatMapIndexed { i, a -> c.drop(i + 1).filter { b -> android.graphics.Rect(seen(a)).let { both -> both.intersect(seen(b)) && !covered(a, both) && !covered(b, both) } }.map { b -> "${name(a)} on ${name(b)}" } } } +
            shown.filterIsInstance<androidx.recyclerview.widget.RecyclerView>().filter { it.height == 0 && (it.adapter?.itemCount ?: 0) > 0 }.map { "list of ${it.adapter!!.itemCount} with no height: ${name(it)}" } +
            controls.filterIsInstance<android.widget.EditText>().filter { field -> field.hint.isNullOrBlank() && generateSequence(field.parent) { it.parent }.filterIsInstance<com.google.android.material.textfield.TextInputLayout>().firstOrNull()?.hint.isNullOrBlank() }.map { "no label: ${name(it)}" } +
            controls.filterIsInstance<android.widget.CompoundButton>().filter { box -> box.text.isBlank() && controls.none { it is TextView && it !is android.widget.EditText && it.text.isNotBlank() && rect(it).let { r -> r.top < rect(box).bottom && rect(box).top < r.bottom } } }.map { "no words: ${name(it)}" }
    }

    /** [v]'s place in the window. */
    private fun rect(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /** The part of [v] its parents leave in sight. */
    private fun seen(v: View): android.graphics.Rect = rect(v).apply { generateSequence(v.parent as? View) { it.parent as? View }.forEach { if (!intersect(rect(it))) setEmpty() } }

    /** Whether a shown view with an opaque background, drawn after [v] (a later or higher sibling of it or of a parent), covers [area] of it. */
    private fun covered(v: View, area: android.graphics.Rect): Boolean = generateSequence(v) { it.parent as? View }.zipWithNext().any { (child, parent) ->
        val group = parent as ViewGroup
        (0 until group.childCount).map { group.getChildAt(it) }.filter { it.z > child.z || it.z == child.z && group.indexOfChild(it) > group.indexOfChild(child) }
            .any { it.isShown && opaque(it.background) && seen(it).contains(area) }
    }

    private fun opaque(background: android.graphics.drawable.Drawable?) = background?.opacity == android.graphics.PixelFormat.OPAQUE ||
        (background as? com.google.android.material.shape.MaterialShapeDrawable)?.fillColor?.defaultColor?.ushr(24) == 255

    /** The texts a user sees under [view]. */
    fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
}

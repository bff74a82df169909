package com.alvolio.account

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.alvolio.R
import com.alvolio.navigation.MainNavigationActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Duration

/** The account screens as the app opens them: MainNavigationActivity with a start destination, on the backend stand-in. */
class AccountScreens(startDestination: String) {
    val backend: BackendStandIn = BackendStandIn.start()
    val app = RuntimeEnvironment.getApplication()
    lateinit var activity: MainNavigationActivity

    init {
        // The prefs the first start writes (country, language, terms) and the endpoint setting.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("selectedEnvironment", "CUSTOM").putString("customEndpointURL", backend.baseUrl())
            .putBoolean("TosPp", true).putString("country", "US").putString("language_key", "en").commit()
        open(startDestination)
    }

    /** Starts MainNavigationActivity as the app does, with the route in the startDestination extra. */
    fun open(startDestination: String) {
        val intent = Intent(app, MainNavigationActivity::class.java).putExtra("startDestination", startDestination)
        activity = Robolectric.buildActivity(MainNavigationActivity::class.java, intent).setup().get()
        settle()
    }

    /** Creates an account through the create-account screen (route CreateAccount) and stays signed in. */
    fun signUp(email: String = "ana@example.com", password: String = "Secret123") {
        with((fragment as CreateAccountFragment).binding) {
            customEditText1.setText("Ana")
            customEditText2.setText("Lopez")
            editText1.setText(email)
            editText3.setText("5551234567")
            editText2.setText(password)
            checkBox1.performClick()
            checkBox2.performClick()
            button.performClick()
        }
        settle()
    }

    val accounts get() = activity.accountUtil

    /** Lets the main looper and the app's background calls run. */
    fun settle() {
        repeat(12) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(40)
        }
    }

    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    val fragment: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    val destination: Int get() = host.navController.currentDestination!!.id

    fun texts(): List<String> = views(activity.window.decorView).filterIsInstance<TextView>()
        .filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)
}

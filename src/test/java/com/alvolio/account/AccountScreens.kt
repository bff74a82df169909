package com.alvolio.account

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.alvolio.R
import com.alvolio.navigation.MainNavigationActivity
import com.google.android.material.button.MaterialButton
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import stubs.backend.BackendStandIn
import testsupport.DeviceKeyStore
import testsupport.Screens
import java.time.Duration

/** The account screens as the app opens them: MainNavigationActivity with a start destination, on the backend stand-in ([running] when a test has put data on one). */
class AccountScreens(startDestination: String, running: BackendStandIn? = null) {
    val backend: BackendStandIn = if (running == null) Screens.pastStart() else Screens.pastStart(running)
    val app = RuntimeEnvironment.getApplication()
    lateinit var activity: MainNavigationActivity
    private var controller: ActivityController<MainNavigationActivity>?
        get() = last
        set(value) { last = value }

    init {
        open(startDestination)
    }

    /** Starts MainNavigationActivity as the app does, with the route in the startDestination extra ([checkOut]: as the cart sends a customer to sign in). */
    fun open(startDestination: String, checkOut: Boolean = false) {
        val intent = Intent(app, MainNavigationActivity::class.java).putExtra("startDestination", startDestination).putExtra("intent_extra_check_out", checkOut)
        // The screen opened before (in this test or the one before) is stopped, as the app leaves it, so only the new one
        // takes the app's navigation events (NavigationEvents is one for the whole process). Not destroyed: a window of
        // an earlier test can't be taken down on this test's looper.
        controller?.pause()?.stop()
        controller = Robolectric.buildActivity(MainNavigationActivity::class.java, intent).setup()
        activity = controller!!.get()
        settle()
    }

    /** Creates an account through the create-account screen (route CreateAccount) and stays signed in; settles until [done]. */
    fun signUp(email: String = "ana@example.com", password: String = "Secret123", done: () -> Boolean = { accounts.isLoggedIn() }) {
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
        settleUntil(done)
    }

    /** Signs in through the login screen (route Login). */
    fun signIn(email: String, password: String) {
        open("Login")
        with((fragment as com.alvolio.login.LoginFragment).binding) {
            loginEmail.setText(email)
            loginPassword.setText(password)
            loginButton.performClick()
        }
        settleUntil { accounts.isLoggedIn() }
    }

    /** On the sign-up follow-up, with a device key store and a sensor that can sign in, taps "Enable biometric sign in". */
    fun enableBiometricSignIn() {
        DeviceKeyStore.install()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        Screens.views(fragment.requireView()).filterIsInstance<MaterialButton>().single { it.text == "Enable biometric sign in" }.performClick()
        settle()
    }

    val accounts get() = activity.accountUtil

    /** Lets the main looper and the app's background calls run. */
    fun settle() = Screens.settle()

    /** Settles until [done] (the server's answer has arrived), at most about 20 seconds of real time. */
    fun settleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        do { settle() } while (!done() && System.currentTimeMillis() < end)
        settle()
    }

    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    val fragment: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    val destination: Int get() = host.navController.currentDestination!!.id

    fun texts(): List<String> = Screens.texts(activity.window.decorView).filter { it.isNotBlank() }

    private companion object {
        var last: ActivityController<MainNavigationActivity>? = null
    }
}

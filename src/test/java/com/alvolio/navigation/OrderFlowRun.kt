package com.alvolio.navigation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.alvolio.LceApplication
import com.alvolio.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Duration

/** The order flow as the home screen opens it, on the backend stand-in, past the first-run start. */
class OrderFlowRun(settings: Map<String, Any> = emptyMap()) {
    val backend: BackendStandIn = BackendStandIn.start()
    val app = RuntimeEnvironment.getApplication() as LceApplication
    val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    init {
        val edit = prefs.edit()
            .putString("selectedEnvironment", "CUSTOM")
            .putString("customEndpointURL", backend.baseUrl())
            .putBoolean("TosPp", true).putString("country", "US").putString("language_key", "en")
        settings.forEach { (k, v) -> if (v is Boolean) edit.putBoolean(k, v) else edit.putString(k, v.toString()) }
        edit.commit()
    }

    /** Location granted, the device downtown Detroit. */
    fun locateDevice() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 42.332; longitude = -83.047; time = System.currentTimeMillis()
        })
    }

    fun start(intent: Intent = Intent(app, OrderFlowActivity::class.java)): OrderFlowActivity =
        Robolectric.buildActivity(OrderFlowActivity::class.java, intent).setup().get().also { settle() }

    /** Located, opens the order flow and taps the nearest store's details mark. */
    fun openNearestStore(): OrderFlowActivity {
        locateDevice()
        val activity = start()
        val row = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.search_results_list)!!.getChildAt(0)
        views(row).filterIsInstance<android.widget.ImageView>().first { it.contentDescription == "Store details" }.performClick()
        settle()
        return activity
    }

    fun settle() {
        repeat(16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(40)
        }
    }

    fun screen(activity: OrderFlowActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.order_flow_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment
            ?: activity.supportFragmentManager.findFragmentById(R.id.order_flow_nav_host_fragment)!!
                .childFragmentManager.fragments.lastOrNull()

    fun texts(activity: OrderFlowActivity): List<String> =
        views(activity.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)
}

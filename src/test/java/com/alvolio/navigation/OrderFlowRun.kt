/*
 * Sets up and drives OrderFlowActivity for tests. Constructing a run calls Screens.pastStart with
 * the given settings and keeps the BackendStandIn it returns. locateDevice grants location and
 * simulates a GPS fix, and start builds the activity and settles. openStore chains these and taps
 * a row's details mark, and screen reads the current page from the nav host.
 */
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
import testsupport.Screens
import java.time.Duration

/** The order flow as the home screen opens it, on the backend stand-in, past the first-run start. */
class OrderFlowRun(settings: Map<String, Any> = emptyMap()) {
    val backend: BackendStandIn = Screens.pastStart {
        // Booleans are stored as booleans and every other value as its toString, so an Int setting
        // of 3 is saved as the string "3".
        settings.forEach { (k, v) -> if (v is Boolean) putBoolean(k, v) else putString(k, v.toString()) }
    }
    val app = RuntimeEnvironment.getApplication() as LceApplication
    val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    /** Location granted, the device downtown Detroit (or at [lat], [lon]). */
    fun locateDevice(lat: Double = 42.332, lon: Double = -83.047) {
        // Both coarse and fine permissions are granted, and the GPS provider is enabled, before
        // the fix is simulated.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; time = System.currentTimeMillis()
        })
    }

    fun start(intent: Intent = Intent(app, OrderFlowActivity::class.java)): OrderFlowActivity =
        Robolectric.buildActivity(OrderFlowActivity::class.java, intent).setup().get().also { settle() }

    /** Located, opens the order flow and taps the nearest store's details mark. */
    fun openNearestStore(lat: Double = 42.332, lon: Double = -83.047): OrderFlowActivity = openStore(0, lat, lon)

    /** Located at [lat]/[lon], opens the order flow, runs [before] and taps the details mark of the store in row [index]. */
    fun openStore(index: Int, lat: Double = 42.332, lon: Double = -83.047, before: () -> Unit = {}): OrderFlowActivity {
        locateDevice(lat, lon)
        val activity = start()
        before()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.search_results_list)!!
        // Scrolls and settles first so the row at index is bound. findViewHolderForAdapterPosition
        // returns null for an unbound row, and the !! would then throw.
        list.scrollToPosition(index)
        settle()
        val row = list.findViewHolderForAdapterPosition(index)!!.itemView
        views(row).filterIsInstance<android.widget.ImageView>().first { it.contentDescription == "Store details" }.performClick()
        settle()
        return activity
    }

    /**
     * Passes 16 to Screens.settle, where Home passes 8.
     */
    fun settle() = Screens.settle(16)

    /**
     * Takes the nav host's primary navigation fragment, or if none is set, the last fragment its
     * child manager holds. The result is null only when the host has no child fragments.
     */
    fun screen(activity: OrderFlowActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.order_flow_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment
            ?: activity.supportFragmentManager.findFragmentById(R.id.order_flow_nav_host_fragment)!!
                .childFragmentManager.fragments.lastOrNull()

    fun texts(activity: OrderFlowActivity): List<String> = Screens.texts(activity.window.decorView)

    fun views(view: View): List<View> = Screens.views(view)
}

/*
 * Configures the Kochava SDK with a GUID and a uniqueID identity link. When the caller passes
 * isUnconfigured, the SDK is unconfigured first.
 */
package analytics

import android.content.Context
import com.kochava.base.Tracker

class KochavaTracker constructor(val context: Context) {
    fun configure(kochavaGUID: String, uniqueId:String, isUnconfigured: Boolean) {
        if (isUnconfigured) {
            Tracker.unConfigure(true)
        }
        Tracker.configure(Tracker.Configuration(context)
            .setAppGuid(kochavaGUID)
            .setLogLevel(1)
            .setIdentityLink(Tracker.IdentityLink().add("uniqueID", uniqueId)))
    }
}

package analytics

import app.device.DeviceInfoProvider
import app.prefs.PreferenceStore
import com.alvolio.data.Store

// This class will hold values that might get frequently used to log events
object GlobalState {

    /**
     * All three fields are set by FirebaseAnalyticsUtil's init. Reading them earlier throws.
     */
    lateinit var currentStore: Store

    lateinit var sharedPreferences: PreferenceStore

    lateinit var displayHelper: DeviceInfoProvider
}

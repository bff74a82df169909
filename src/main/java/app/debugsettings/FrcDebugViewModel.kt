/*
 * Holds the remote config helper and the debug screen's key/value list across view recreation.
 */
package app.debugsettings

import androidx.lifecycle.ViewModel
import app.remoteconfig.RemoteConfigHelper
import javax.inject.Inject

class FrcDebugViewModel @Inject constructor(val remoteConfigHelper: RemoteConfigHelper) : ViewModel() {
    val values = arrayListOf<FrcDebugValue>()
}

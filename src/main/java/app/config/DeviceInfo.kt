package app.config

import android.os.Build

/**
 * Device information utilities
 */
object DeviceInfo {

    /**
     * Returns device manufacturer
     */
    val manufacturer: String
        get() = Build.MANUFACTURER.trim()

    /**
     * Returns device model
     */
    val model: String
        get() = Build.MODEL.trim()
}

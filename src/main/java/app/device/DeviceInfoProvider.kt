/*
 * Supplies the current screen size and a device id. Height and width are read from the window
 * manager on every access, from window metrics on Android R and later and from the default display
 * before that. The id is made once by hashing build fields with the Android id, then stored in
 * preferences, and later calls return the stored value. getDeviceId and deviceUuid both return
 * what getDeviceUuid returns.
 */
package app.device

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import app.config.DeviceInfo
import logging.Logger
import app.prefs.PreferenceStore
import com.alvolio.util.AppLogger
import java.security.MessageDigest

class DeviceInfoProvider(
	val context: Context, private val buildWrapper: DeviceInfo,
	private val sharedPreferencesHelper: PreferenceStore
) {

	val screenHeight: Int
		get() {
			val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
			// currentWindowMetrics needs API 30, so older versions use the deprecated display size
			// instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				val windowMetrics =
					windowManager.currentWindowMetrics

				val bounds = windowMetrics.bounds
				val height = bounds.height()
				return height
			} else {
				val size = Point()
				windowManager.defaultDisplay.getSize(size)
				return size.y
			}
		}

	val screenWidth: Int
		get() {
			val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				val windowMetrics =
					windowManager.currentWindowMetrics

				val bounds = windowMetrics.bounds
				val width = bounds.width()
				return width
			} else {
				val size = Point()
				windowManager.defaultDisplay.getSize(size)
				return size.x
			}
		}

	/**
	 * The store details screen asks for the screen to be measured again. The sizes above are
	 * measured on every read, so nothing is cached here to renew.
	 */
	fun refresh() = Unit

	/** The same id under the name the delivery check calls. */
	fun getDeviceId(): String = getDeviceUuid()

	/** The same id, read as a property. */
	val deviceUuid: String
		/**
		 * The JvmName keeps this getter from clashing on the JVM with the getDeviceUuid method, as
		 * both would otherwise be getDeviceUuid().
		 */
		@JvmName("deviceUuidValue") get() = getDeviceUuid()

	fun getDeviceUuid(): String {
		var theUUID = sharedPreferencesHelper.readString("LCE_APP_UUID", "")
		// A blank stored value means no id exists yet, so one is generated; any non-blank value is
		// returned unchanged.
		if (theUUID.trim().toString().length == 0) {
			var maybeException: Throwable? = null

			try {
				val params = StringBuilder().append(Build.BOARD.trim().toString())
					.append(Build.BRAND.trim().toString())
					.append(Build.SERIAL.trim().toString())
					.append(buildWrapper.manufacturer)
					.append(buildWrapper.model)
					.append(Build.PRODUCT.trim().toString())
					.append(Build.DEVICE.trim().toString())
					.append(Build.DISPLAY.trim().toString())
					.append(Build.FINGERPRINT.trim().toString()).toString()
				val androidId = Settings.Secure.getString(
					context.getContentResolver(),
					Settings.Secure.ANDROID_ID
				)
				Logger.logDebug("params: $params")
				Logger.logDebug("androidId: $androidId")
				// The MD5 of the build fields followed by the Android id becomes the id, so the
				// same inputs always give the same value.
				val digest = MessageDigest.getInstance("MD5")
				digest.reset()
				digest.update((params + androidId).toByteArray(Charsets.UTF_8))
				val str = digest.digest()
				val hexBuffer = StringBuilder()
				val byteCount = str.size

				for (index in 0 until byteCount) {
					val b = str[index]
					// Each byte is masked to 0..255 and written with no zero padding, so 0x0a
					// becomes "a" rather than "0a" and the id is 16 to 32 characters long.
					val h = Integer.toHexString(255 and b.toInt())
					hexBuffer.append(h)
				}

				theUUID = hexBuffer.toString()
			} catch (e: Throwable) {
				maybeException = e
			}

			// The id is saved only when hashing succeeded, so a failed attempt runs again on the
			// next call.
			if (maybeException == null) {
				try {
					sharedPreferencesHelper.writeString(
						"LCE_APP_UUID",
						theUUID
					)
				} catch (e: Throwable) {
					maybeException = e
				}
			}

			// Failures are logged, not thrown. If hashing failed, the blank value read from
			// preferences is returned. If only the write failed, the new id is returned but not
			// stored, so a later call computes it again.
			if (maybeException != null) {
				maybeException.printStackTrace()
				AppLogger.logException(maybeException)
			}
		}

		return theUUID
	}
}

/*
 * Runs data loads in viewModelScope on the main dispatcher and publishes a throbber flag that is
 * true while a load runs. Each load is bounded by a timeout read from remote config. Any error,
 * including the timeout, is logged and not rethrown. The finally block resets the throbber on
 * success, failure and cancellation alike.
 */
package app.base

import timber.log.Timber

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.remoteconfig.RemoteConfigHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Base view model. Uses coroutines to perform an async data load with a timeout.
 */
open class DataLoadViewModel(
  private val dispatcherProvider: CoroutinesDispatcherProvider,
  deviceHelper: DeviceInfoProvider,
  private val firebaseRemoteConfigHelper: RemoteConfigHelper,
) : ViewModel() {

  /* === Throbber === */

  internal val _throbber = MutableLiveData<Boolean>()
  val throbber: LiveData<Boolean>
    get() = _throbber

  /* === Properties === */

  @get:JvmName("deviceUuidValue") val deviceUUId: String = deviceHelper.getDeviceUuid()
  /**
   * The JvmName on the property getter is needed because its default JVM name would clash with
   * this explicit function of the same signature.
   */
  fun getDeviceUUId(): String = deviceUUId
  val appContext: Context = deviceHelper.context

  // Shows the throbber while the block runs, bounded by the remote-config timeout; errors are logged
  internal fun launchDataLoad(block: suspend () -> Unit): Job =
    viewModelScope.launch(dispatcherProvider.main) {
      try {
        _throbber.value = true
        // Remote config stores the timeout in seconds, so a value of 30 becomes 30000 ms. A value
        // of 0 or less makes withTimeout fail at once.
        val timeoutMs = firebaseRemoteConfigHelper.firebaseRemoteConfig.getLong("API_timeout_seconds") * 1000
        withTimeout(timeoutMs) {
          block()
        }
      } catch (e: Throwable) {
        // A timeout arrives here as a TimeoutCancellationException and is only logged, so callers
        // see the job complete normally.
        Timber.tag("BaseViewModel").e("ERROR: ${Log.getStackTraceString(e)}")
      } finally {
        _throbber.value = false
      }
    }
}

/*
 * A Dagger factory whose switchId picks what get builds, casting source to the type that branch
 * needs. Id 0 makes a RequestFactory from a Provider of DeviceInfoProvider; any other id expects a
 * NetworkModule and returns an OkHttp logging interceptor.
 */
package app.account

import android.util.Log
import app.device.DeviceInfoProvider
import app.di.NetworkModule
import javax.inject.Provider
import okhttp3.logging.HttpLoggingInterceptor
import dagger.internal.Factory

class SwitchProvider<T>(private val source: Any, private val switchId: Int) : Factory<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        return when (switchId) {
            0 -> RequestFactory((source as Provider<DeviceInfoProvider>).get()) as T
            else -> {
                // If source is some other type, this cast throws ClassCastException.
                source as NetworkModule
                val loggingInterceptor = HttpLoggingInterceptor { message -> Log.d("OkHttp", message) }
                // Bodies are logged only when the OkHttp tag is loggable at DEBUG; otherwise
                // logging is off.
                loggingInterceptor.level = if (Log.isLoggable("OkHttp", Log.DEBUG)) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
                loggingInterceptor as T
            }
        }
    }
}

package api.call

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber

/**
 * Small static helpers: injecting a fragment from its host's injector, logging a line, and handing
 * an error that has nowhere else to go to RxJava's global error handler.
 */
object FragmentInjector {
    @JvmStatic
    fun inject(fragment: Fragment) {
        AndroidSupportInjection.inject(fragment)
    }

    @JvmStatic
    fun log(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun reportError(error: Throwable) {
        RxJavaPlugins.onError(error)
    }
}

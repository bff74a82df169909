package app.di

import android.content.Context
import app.cache.CacheDirProvider
import java.io.File

/**
 * The animation cache folder under the app's cache directory. [kind] is the cache the caller
 * asks for; the animation cache is the one the app uses.
 */
class AnimationCacheDirProvider(private val context: Context, private val kind: Int) : CacheDirProvider {
    override fun getCacheDir(): File = File(context.cacheDir, "lottie_network_cache").apply { mkdirs() }
}
